package de.galvotro.vaadin.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Example application that uses the library's parts together on one route, {@link MainView}.
 */
@SpringBootApplication
public class ExampleApplication
{

  public static void main(String[] args)
  {
    // Component scanning starts at this package, which covers MainView and GreetingService.
    SpringApplication.run(ExampleApplication.class, args);
  }

}
