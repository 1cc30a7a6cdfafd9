/*
 * Wraps a Vaadin IntegerField so that bounds, step, i18n texts and Lumo theme variants can be set
 * in a chain. Each method changes the field from get() and returns this wrapper. As in
 * FluentEmailField, size and alignment are encoded only by which TextFieldVariant values are
 * present.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.textfield.IntegerField;
import com.vaadin.flow.component.textfield.TextFieldVariant;

import de.galvotro.vaadin.base.i18n.IntegerFieldI18nUtils;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

public class FluentIntegerField extends
        FluentAbstractNumberField<IntegerField, FluentIntegerField, Integer>
        implements FluentHasThemeVariant<IntegerField, FluentIntegerField, TextFieldVariant>
{

    /**
     * Only the no-argument constructor localizes. A field handed to the other constructor keeps
     * its current i18n unless localize() is called.
     */
    public FluentIntegerField()
    {
        this(new IntegerField());
        localize();
    }

    public FluentIntegerField(IntegerField component)
    {
        super(component);
    }

    /**
     * The min, max and step methods take a primitive int, so a null bound cannot be set through
     * them. The values are passed on without being compared with each other.
     */
    public FluentIntegerField min(int min)
    {
        get().setMin(min);
        return this;
    }

    public FluentIntegerField max(int max)
    {
        get().setMax(max);
        return this;
    }

    public FluentIntegerField step(int step)
    {
        get().setStep(step);
        return this;
    }

    public FluentIntegerField i18n(IntegerField.IntegerFieldI18n i18n)
    {
        get().setI18n(i18n);
        return this;
    }

    public FluentIntegerField localize()
    {
        IntegerFieldI18nUtils.localize(get());
        return this;
    }

    public FluentIntegerField small()
    {
        addThemeVariants(TextFieldVariant.LUMO_SMALL);
        return this;
    }

    public FluentIntegerField medium()
    {
        removeThemeVariants(TextFieldVariant.LUMO_SMALL);
        return this;
    }

    public FluentIntegerField alignLeft()
    {
        removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER, TextFieldVariant.LUMO_ALIGN_RIGHT);
        return this;
    }

    /**
     * Removing LUMO_ALIGN_RIGHT before adding LUMO_ALIGN_CENTER leaves at most one alignment
     * variant. alignLeft removes both.
     */
    public FluentIntegerField alignCenter()
    {
        removeThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
        addThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
        return this;
    }

    public FluentIntegerField alignRight()
    {
        removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
        addThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
        return this;
    }

    @Override
    public FluentIntegerField helperAboveField()
    {
        return helperAboveField(true);
    }

    @Override
    public FluentIntegerField helperAboveField(boolean helperAboveField)
    {
        return themeVariant(TextFieldVariant.LUMO_HELPER_ABOVE_FIELD, helperAboveField);
    }

}
