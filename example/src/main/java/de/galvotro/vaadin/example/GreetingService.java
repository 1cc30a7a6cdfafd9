package de.galvotro.vaadin.example;

import org.springframework.stereotype.Service;

/**
 * The service that MainView reaches through a ServiceRef.
 */
@Service
public class GreetingService
{

  public String greet(String name)
  {
    // A null name yields "Hello, null!" and an empty one "Hello, !".
    return "Hello, " + name + "!";
  }

}
