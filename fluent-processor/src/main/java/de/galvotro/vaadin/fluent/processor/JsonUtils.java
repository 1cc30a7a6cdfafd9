/*
 * Serializes objects to pretty-printed UTF-8 JSON and reads them back through one shared Gson
 * instance, with file paths or caller-supplied streams as the source or target. Each method turns
 * a checked IOException into Gson's unchecked JsonIOException, so callers handle a single runtime
 * exception type.
 */
package de.galvotro.vaadin.fluent.processor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Utility for reading/writing JSON files.
 */
public class JsonUtils
{

  private JsonUtils()
  {
  }

  /**
   * Gson instances are thread-safe, so one configured instance serves every call.
   */
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

  public static void writeToFile(Object source, Path targetFilePath)
  {
    // With no open options, Files.newBufferedWriter creates the file or truncates an existing one.
    try (
        Writer out = Files.newBufferedWriter(targetFilePath, StandardCharsets.UTF_8);
    )
    {
      GSON.toJson(source, out);
    }
    catch (IOException ex)
    {
      throw new JsonIOException(ex);
    }
  }

  public static <T> T readFromFile(Path sourceFilePath, Class<T> targetType)
  {
    try (
        Reader in = Files.newBufferedReader(sourceFilePath, StandardCharsets.UTF_8);
    )
    {
      return GSON.fromJson(in, targetType);
    }
    catch (IOException ex)
    {
      throw new JsonIOException(ex);
    }
  }

  public static void writeTo(Object source, OutputStream output)
  {
    // Closing this writer at the end of the block also closes the caller's output stream.
    try (
        Writer out = new OutputStreamWriter(output, StandardCharsets.UTF_8);
    )
    {
      GSON.toJson(source, out);
    }
    catch (IOException ex)
    {
      throw new JsonIOException(ex);
    }
  }

  public static <T> T readFrom(InputStream input, Class<T> targetType)
  {
    // Closing this reader at the end of the block also closes the caller's input stream.
    try (
        Reader in = new InputStreamReader(input, StandardCharsets.UTF_8))
    {
      return GSON.fromJson(in, targetType);
    }
    catch (IOException ex)
    {
      throw new JsonIOException(ex);
    }
  }

}
