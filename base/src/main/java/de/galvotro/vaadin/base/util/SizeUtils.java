/*
 * Reads and writes CSS sizing properties on any Vaadin component. Components implementing HasSize
 * go through that API, and every other component gets the same property set as an inline style on
 * its element. The combined setters call the width variant first, then the height variant. The
 * adaptive methods choose flex grow or align-self stretch, depending on whether the dimension
 * being filled is the container's main axis. The height variant first unlocks each component's
 * height so that an existing height does not block the fill.
 */
package de.galvotro.vaadin.base.util;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.grid.Grid;
import com.vaadin.flow.component.orderedlayout.FlexComponent;

import java.util.List;
import java.util.Set;

public final class SizeUtils
{

  public static final String ATTR_WIDTH_FULL = "width-full";

  public static final String ATTR_HEIGHT_FULL = "height-full";

  public static final String ATTR_SIZE_FULL = "size-full";

  public static final String SIZE_100 = "100%";

  public static final String SIZE_AUTO = "auto";

  public static final String SIZE_UNSET = "unset";

  /**
   * Classes whose height unlockHeight resets to unset even when no height is recorded. Matching
   * uses the exact runtime class, so subclasses of these are not included.
   */
  private static final Set<Class<? extends Component>> UNLOCKABLE_HEIGHT =
      Set.of(Grid.class, Button.class);

  private SizeUtils()
  {
  }

  /**
   * Sizable components answer through HasSize; any other component falls back to the inline width
   * style on its element, so both paths read the same CSS property.
   */
  public static String getWidth(Component component)
  {
    if (component instanceof HasSize)
      return ((HasSize) component).getWidth();
    else
      return component.getElement().getStyle().get("width");
  }

  public static void setWidth(Component component, String width)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setWidth(width);
    }
    else
    {
      component.getElement().getStyle().set("width", width);
    }
  }

  /**
   * Either path ends with a width of 100%, because the fallback writes SIZE_100 directly to the
   * style.
   */
  public static void setWidthFull(Component component)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setWidthFull();
    }
    else
    {
      component.getElement().getStyle().set("width", SIZE_100);
    }
  }

  /**
   * Converts the list to an array and delegates, so both overloads behave the same.
   */
  public static void setWidthFullAdaptive(FlexComponent container, List<Component> components,
      boolean horizontal, double growIfHorizontal)
  {
    setWidthFullAdaptive(container, components.toArray(Component[]::new), horizontal,
        growIfHorizontal);
  }

  /**
   * Example: in a horizontal container with growIfHorizontal 1, each component gets flex-grow 1
   * and shares the free width; in a vertical container the grow value is ignored and stretch is
   * used instead.
   */
  public static void setWidthFullAdaptive(FlexComponent container, Component[] components,
      boolean horizontal, double growIfHorizontal)
  {
    // In a horizontal container width is the main axis and needs flex grow; otherwise the cross
    // axis stretches.
    if (horizontal)
    {
      container.setFlexGrow(growIfHorizontal, components);
    }
    else
    {
      container.setAlignSelf(FlexComponent.Alignment.STRETCH, components);
    }
  }

  public static void setWidthAuto(Component component)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setWidth(SIZE_AUTO);
    }
    else
    {
      component.getElement().getStyle().set("width", SIZE_AUTO);
    }
  }

  public static String getHeight(Component component)
  {
    if (component instanceof HasSize)
      return ((HasSize) component).getHeight();
    else
      return component.getElement().getStyle().get("height");
  }

  public static void setHeight(Component component, String height)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setHeight(height);
    }
    else
    {
      component.getElement().getStyle().set("height", height);
    }
  }

  public static void setHeightFull(Component component)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setHeightFull();
    }
    else
    {
      component.getElement().getStyle().set("height", SIZE_100);
    }
  }

  /**
   * List form of the array overload below.
   */
  public static void setHeightFullAdaptive(FlexComponent container, List<Component> components,
      boolean horizontal, double growIfVertical)
  {
    setHeightFullAdaptive(container, components.toArray(Component[]::new), horizontal,
        growIfVertical);
  }

  /**
   * Example: in a vertical layout with growIfVertical 1, each component is unlocked and then given
   * flex-grow 1 to take the free height; for horizontal containers growIfVertical is ignored.
   */
  public static void setHeightFullAdaptive(FlexComponent container, Component[] components,
      boolean horizontal, double growIfVertical)
  {
    // Unlocking must come before the flex setting, because an explicit height stops align-self
    // stretch from filling the cross axis.
    for (Component component : components)
      unlockHeight(component);

    // A horizontal container's cross axis is height, so stretching fills it, while a vertical
    // container needs grow on the main axis.
    if (horizontal)
    {
      container.setAlignSelf(FlexComponent.Alignment.STRETCH, components);
    }
    else
    {
      container.setFlexGrow(growIfVertical, components);
    }
  }

  public static void setHeightAuto(Component component)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setHeight(SIZE_AUTO);
    }
    else
    {
      component.getElement().getStyle().set("height", SIZE_AUTO);
    }
  }

  /**
   * Writes the same value to both dimensions through the single-dimension setters, so each
   * dimension takes its own HasSize or inline style path.
   */
  public static void setSize(Component component, String size)
  {
    setWidth(component, size);
    setHeight(component, size);
  }

  public static void setSizeFull(Component component)
  {
    setWidthFull(component);
    setHeightFull(component);
  }

  public static void setSizeAuto(Component component)
  {
    setWidthAuto(component);
    setHeightAuto(component);
  }

  /**
   * The min and max accessors use the same HasSize-or-inline-style split as width and height, on
   * the min-width, max-width, min-height and max-height properties.
   */
  public static String getMinWidth(Component component)
  {
    if (component instanceof HasSize)
      return ((HasSize) component).getMinWidth();
    else
      return component.getElement().getStyle().get("min-width");
  }

  public static void setMinWidth(Component component, String minWidth)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setMinWidth(minWidth);
    }
    else
    {
      component.getElement().getStyle().set("min-width", minWidth);
    }
  }

  public static String getMaxWidth(Component component)
  {
    if (component instanceof HasSize)
      return ((HasSize) component).getMaxWidth();
    else
      return component.getElement().getStyle().get("max-width");
  }

  public static void setMaxWidth(Component component, String maxWidth)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setMaxWidth(maxWidth);
    }
    else
    {
      component.getElement().getStyle().set("max-width", maxWidth);
    }
  }


  public static String getMinHeight(Component component)
  {
    if (component instanceof HasSize)
      return ((HasSize) component).getMinHeight();
    else
      return component.getElement().getStyle().get("min-height");
  }

  public static void setMinHeight(Component component, String minHeight)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setMinHeight(minHeight);
    }
    else
    {
      component.getElement().getStyle().set("min-height", minHeight);
    }
  }

  public static String getMaxHeight(Component component)
  {
    if (component instanceof HasSize)
      return ((HasSize) component).getMaxHeight();
    else
      return component.getElement().getStyle().get("max-height");
  }

  public static void setMaxHeight(Component component, String maxHeight)
  {
    if (component instanceof HasSize)
    {
      ((HasSize) component).setMaxHeight(maxHeight);
    }
    else
    {
      component.getElement().getStyle().set("max-height", maxHeight);
    }
  }

  /**
   * Applies one lower bound to both dimensions; for example, 10em gives a min-width and a
   * min-height of 10em.
   */
  public static void setMinSize(Component component, String minSize)
  {
    setMinWidth(component, minSize);
    setMinHeight(component, minSize);
  }

  public static void setMaxSize(Component component, String maxSize)
  {
    setMaxWidth(component, maxSize);
    setMaxHeight(component, maxSize);
  }

  /**
   * Resets the height to unset only when a height is already recorded or the exact class is
   * listed. For example, a Button with no height is reset, while a plain component with no height
   * is left without any added style.
   */
  public static void unlockHeight(Component component)
  {
    if (getHeight(component) != null || UNLOCKABLE_HEIGHT.contains(component.getClass()))
      setHeight(component, SIZE_UNSET);
  }

}
