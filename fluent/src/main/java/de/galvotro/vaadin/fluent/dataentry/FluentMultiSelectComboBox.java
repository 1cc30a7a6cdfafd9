/*
 * Wraps a Vaadin MultiSelectComboBox in a chainable builder: each method forwards to the component
 * returned by get() and returns this, so calls can be chained in any order. Convenience methods
 * without arguments pass a fixed enum value or true on to their general counterpart. Size and
 * alignment methods edit Lumo theme variants. Each alignment method clears the other two alignment
 * variants before adding its own, so at most one of the three stays set.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.Unit;
import com.vaadin.flow.component.combobox.MultiSelectComboBox;
import com.vaadin.flow.component.combobox.MultiSelectComboBox.AutoExpandMode;
import com.vaadin.flow.component.combobox.MultiSelectComboBoxI18n;
import com.vaadin.flow.component.combobox.MultiSelectComboBoxVariant;

import de.galvotro.vaadin.base.i18n.MultiSelectComboBoxI18nUtils;
import de.galvotro.vaadin.fluent.FluentMultiSelect;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

import java.util.Collection;
import java.util.Set;

public class FluentMultiSelectComboBox<ITEM>
  extends
  FluentComboBoxBase<MultiSelectComboBox<ITEM>, FluentMultiSelectComboBox<ITEM>, ITEM, Set<ITEM>>
  implements
  FluentMultiSelect<MultiSelectComboBox<ITEM>, FluentMultiSelectComboBox<ITEM>, ITEM>,
  FluentHasThemeVariant<MultiSelectComboBox<ITEM>, FluentMultiSelectComboBox<ITEM>,
    MultiSelectComboBoxVariant>
{


  /**
   * Builds a new combo box and applies localized texts. Java requires the this(...) call to come
   * first, so localize runs only once the new component is wrapped.
   */
  public FluentMultiSelectComboBox()
  {
    this(new MultiSelectComboBox<>());
    localize();
  }


  /**
   * Wraps the given component as it is. Unlike the no-argument constructor, it does not call
   * localize, so the component keeps its existing texts.
   */
  public FluentMultiSelectComboBox(MultiSelectComboBox<ITEM> component)
  {
    super(component);
  }


  /**
   * Varargs form for listing items inline. The Collection overload below takes values that are
   * already held in a list or set.
   */
  public FluentMultiSelectComboBox<ITEM> value(ITEM... items)
  {
    get().setValue(items);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> value(Collection<ITEM> items)
  {
    get().setValue(items);
    return this;
  }


  /**
   * Sets how the chips area grows as items are selected. Each of the four methods below passes one
   * fixed AutoExpandMode here.
   */
  public FluentMultiSelectComboBox<ITEM> autoExpand(AutoExpandMode autoExpandMode)
  {
    get().setAutoExpand(autoExpandMode);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> autoExpandVertical()
  {
    return autoExpand(AutoExpandMode.VERTICAL);
  }


  public FluentMultiSelectComboBox<ITEM> autoExpandHorizontal()
  {
    return autoExpand(AutoExpandMode.HORIZONTAL);
  }


  public FluentMultiSelectComboBox<ITEM> autoExpandBoth()
  {
    return autoExpand(AutoExpandMode.BOTH);
  }


  public FluentMultiSelectComboBox<ITEM> autoExpandNone()
  {
    return autoExpand(AutoExpandMode.NONE);
  }


  public FluentMultiSelectComboBox<ITEM> selectedItemsOnTop(boolean selectedItemsOnTop)
  {
    get().setSelectedItemsOnTop(selectedItemsOnTop);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> selectedItemsOnTop()
  {
    return selectedItemsOnTop(true);
  }


  public FluentMultiSelectComboBox<ITEM> keepFilter(boolean keepFilter)
  {
    get().setKeepFilter(keepFilter);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> keepFilter()
  {
    return keepFilter(true);
  }


  public FluentMultiSelectComboBox<ITEM> i18n(MultiSelectComboBoxI18n i18n)
  {
    get().setI18n(i18n);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> overlayWidth(String width)
  {
    get().setOverlayWidth(width);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> overlayWidth(float width, Unit unit)
  {
    get().setOverlayWidth(width, unit);
    return this;
  }


  /**
   * Delegates text setup for the wrapped component to MultiSelectComboBoxI18nUtils. The default
   * constructor calls this once.
   */
  public FluentMultiSelectComboBox<ITEM> localize()
  {
    MultiSelectComboBoxI18nUtils.localize(get());
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> small()
  {
    addThemeVariants(MultiSelectComboBoxVariant.LUMO_SMALL);
    return this;
  }


  /**
   * Medium is the size without the small variant, so this only removes LUMO_SMALL.
   */
  public FluentMultiSelectComboBox<ITEM> medium()
  {
    removeThemeVariants(MultiSelectComboBoxVariant.LUMO_SMALL);
    return this;
  }


  /**
   * Removing center and right first keeps the alignment variants exclusive. For example, calling
   * alignRight and then alignLeft leaves only LUMO_ALIGN_LEFT set.
   */
  public FluentMultiSelectComboBox<ITEM> alignLeft()
  {
    removeThemeVariants(MultiSelectComboBoxVariant.LUMO_ALIGN_CENTER,
      MultiSelectComboBoxVariant.LUMO_ALIGN_RIGHT);
    addThemeVariants(MultiSelectComboBoxVariant.LUMO_ALIGN_LEFT);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> alignCenter()
  {
    removeThemeVariants(MultiSelectComboBoxVariant.LUMO_ALIGN_LEFT
      , MultiSelectComboBoxVariant.LUMO_ALIGN_RIGHT);
    addThemeVariants(MultiSelectComboBoxVariant.LUMO_ALIGN_CENTER);
    return this;
  }


  public FluentMultiSelectComboBox<ITEM> alignRight()
  {
    removeThemeVariants(MultiSelectComboBoxVariant.LUMO_ALIGN_LEFT
      , MultiSelectComboBoxVariant.LUMO_ALIGN_CENTER);
    addThemeVariants(MultiSelectComboBoxVariant.LUMO_ALIGN_RIGHT);
    return this;
  }


  @Override
  public FluentMultiSelectComboBox<ITEM> helperAboveField()
  {
    return helperAboveField(true);
  }


  /**
   * Passes the flag to themeVariant together with the helper-above-field variant. The no-argument
   * form above passes true.
   */
  @Override
  public FluentMultiSelectComboBox<ITEM> helperAboveField(boolean helperAboveField)
  {
    return themeVariant(MultiSelectComboBoxVariant.LUMO_HELPER_ABOVE_FIELD, helperAboveField);
  }

}
