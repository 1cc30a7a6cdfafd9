package de.galvotro.vaadin.example;

/**
 * Published on the UI event bus by MainView's button.
 */
public record OrderPlacedEvent(String email)
{
}
