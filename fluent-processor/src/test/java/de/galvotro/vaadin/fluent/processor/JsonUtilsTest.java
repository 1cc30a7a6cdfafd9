/*
 * Round-trips a map through a JSON file in a temporary directory, and checks that reading a
 * missing file throws Gson's JsonIOException.
 */
package de.galvotro.vaadin.fluent.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonIOException;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonUtilsTest
{

  @TempDir
  Path dir;

  @Test
  void writesAndReadsBackAnEqualObject()
  {
    Path file = dir.resolve("data.json");
    Map<String, Object> source = Map.of("name", "fluent", "tags", List.of("a", "b"));

    JsonUtils.writeToFile(source, file);

    // Equality holds because the map has only strings and a list of strings; Gson would read
    // numbers back as Double.
    assertEquals(source, JsonUtils.readFromFile(file, Map.class));
  }

  @Test
  void readingAMissingFileFails()
  {
    assertThrows(JsonIOException.class,
        () -> JsonUtils.readFromFile(dir.resolve("missing.json"), Map.class));
  }

}
