package de.galvotro.vaadin.components.fluent;

import de.galvotro.vaadin.components.Badge;
import de.galvotro.vaadin.components.ButtonBar;
import de.galvotro.vaadin.components.FieldGroup;
import de.galvotro.vaadin.components.GridLayout;
import de.galvotro.vaadin.components.Label;
import de.galvotro.vaadin.components.MessageDialog;
import de.galvotro.vaadin.components.Panel;
import de.galvotro.vaadin.components.ScrollPane;

/**
 * Factory methods for fluent versions of CC components supporting the Fluent
 * API.
 * <p>
 * <b>Note:</b> The Java API documentation for the created fluent elements
 * usually refers to similar methods available in their respectively adapted CC
 * components. The documentation may not fully apply, e.g. Null handling may
 * actually differ, as fluent methods are intuitively forgiving either ignoring
 * Null or deleting the changed property if Null is provided.
 * </p>
 */
public interface FluentCc
{

  /**
   * Each no-arg factory wraps a freshly created component.
   */
  static FluentBadge badge()
  {
    return new FluentBadge();
  }

  /**
   * The fluent(...) overloads wrap an existing component without replacing it. The overload is
   * chosen by the argument's static type, so a Badge typed as Component will not match.
   */
  static FluentBadge fluent(Badge component)
  {
    return new FluentBadge(component);
  }

  /**
   * New ButtonBar with the default orientation of ButtonBar.
   */
  static FluentButtonBar buttonBar()
  {
    return new FluentButtonBar();
  }

  static FluentButtonBar fluent(ButtonBar component)
  {
    return new FluentButtonBar(component);
  }

  static FluentFieldGroup fieldGroup()
  {
    return new FluentFieldGroup();
  }

  static FluentFieldGroup fluent(FieldGroup component)
  {
    return new FluentFieldGroup(component);
  }

  static FluentGridLayout gridLayout()
  {
    return new FluentGridLayout();
  }

  static FluentGridLayout fluent(GridLayout component)
  {
    return new FluentGridLayout(component);
  }

  /**
   * Each call returns a new wrapper; wrappers are not cached or shared.
   */
  static FluentLabel label()
  {
    return new FluentLabel();
  }

  static FluentLabel fluent(Label component)
  {
    return new FluentLabel(component);
  }

  static FluentMessageDialog messageDialog()
  {
    return new FluentMessageDialog();
  }

  /**
   * Wraps the given dialog as is; nothing is opened or added here.
   */
  static FluentMessageDialog fluent(MessageDialog component)
  {
    return new FluentMessageDialog(component);
  }

  static FluentPanel panel()
  {
    return new FluentPanel();
  }

  static FluentPanel fluent(Panel component)
  {
    return new FluentPanel(component);
  }

  static FluentScrollPane scrollPane()
  {
    return new FluentScrollPane();
  }

  static FluentScrollPane fluent(ScrollPane component)
  {
    return new FluentScrollPane(component);
  }

}
