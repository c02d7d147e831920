/*
 * Wraps one text file: the constructor creates its folder and, when the file is missing, copies
 * the same-named resource from the plug-in jar into place; fileGetArrayList rereads the whole file
 * on each call, and I/O failures are rethrown unchecked.
 */
package me.seltatra.minebuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class configer {

	private File file;

	public configer(String folder, String file)
	{
		this.file = new File(file);
		new File(folder).mkdirs();
		//Datei fehlt -> Standard aus dem Plugin schreiben
		if (!this.file.exists())
		{
			try (InputStream standard = configer.class.getResourceAsStream("/" + this.file.getName()))
			{
				Files.copy(standard, this.file.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	public ArrayList<String> fileGetArrayList()
	{
		try
		{
			return new ArrayList<String>(Files.readAllLines(this.file.toPath()));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
