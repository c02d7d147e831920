package me.seltatra.minebuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;

//starts the stand-in server with the plug-in once per test JVM, and runs actions on it
abstract class OnServer
{
	static Server server;
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	//a fresh plugins/MineBuilder: the bundled settings, written by the plug-in, or with each pair of strings replaced
	static void start(String... changes) throws Exception
	{
		for (String name : new String[] { "Config.yml", "Message.yml" })
		{
			File file = new File("plugins/MineBuilder", name);
			// Deleted so that a start with no changes makes the plug-in write the defaults.
			file.delete();
			String text = new String(OnServer.class.getResourceAsStream("/" + name).readAllBytes());
			// Changes come as pairs of old and new text, and every match is replaced; an odd count
			// throws.
			for (int at = 0; at < changes.length; at += 2)
				text = text.replace(changes[at], changes[at + 1]);
			if (changes.length > 0)
			{
				file.getParentFile().mkdirs();
				Files.writeString(file.toPath(), text);
			}
		}
		// All tests share this buffer, which run() reads after each batch of actions.
		System.setOut(new PrintStream(out, true));
		server = new Server();
	}

	//what the server prints for the actions, one a line
	static String run(String... lines)
	{
		out.reset();
		// Lines may hold several actions joined by newlines, as the repeat() calls build.
		for (String line : String.join("\n", lines).split("\n"))
			server.act(line);
		return out.toString();
	}
}
