/*
 * Wraps a Vaadin EmailField so its length limits, pattern, i18n texts and Lumo theme variants can
 * be set in one chained expression. Each method reaches the field through get(), applies one
 * change and returns the same wrapper. Size and alignment are expressed only by which
 * TextFieldVariant values are present, so these calls can be repeated in any order.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.textfield.EmailField;
import com.vaadin.flow.component.textfield.TextFieldVariant;

import de.galvotro.vaadin.base.i18n.EmailFieldI18nUtils;
import de.galvotro.vaadin.fluent.shared.FluentHasAllowedCharPattern;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

public class FluentEmailField
        extends FluentTextFieldBase<EmailField, FluentEmailField, String>
        implements FluentHasAllowedCharPattern<EmailField, FluentEmailField>,
        FluentHasThemeVariant<EmailField, FluentEmailField, TextFieldVariant>
{

    /**
     * Only this constructor runs localize(). A field passed to the other constructor keeps
     * whatever i18n it already had.
     */
    public FluentEmailField()
    {
        this(new EmailField());
        localize();
    }

    public FluentEmailField(EmailField component)
    {
        super(component);
    }

    public FluentEmailField maxLength(int maxLength)
    {
        get().setMaxLength(maxLength);
        return this;
    }

    public FluentEmailField minLength(int minLength)
    {
        get().setMinLength(minLength);
        return this;
    }

    public FluentEmailField pattern(String pattern)
    {
        get().setPattern(pattern);
        return this;
    }

    public FluentEmailField i18n(EmailField.EmailFieldI18n i18n)
    {
        get().setI18n(i18n);
        return this;
    }

    /**
     * The wrapped field is passed to EmailFieldI18nUtils.localize. The method is public so a field
     * wrapped through the second constructor can still be localized within a chain.
     */
    public FluentEmailField localize()
    {
        EmailFieldI18nUtils.localize(get());
        return this;
    }

    public FluentEmailField small()
    {
        addThemeVariants(TextFieldVariant.LUMO_SMALL);
        return this;
    }

    /**
     * Medium is the default size and means that LUMO_SMALL is absent, so this method only removes
     * that variant.
     */
    public FluentEmailField medium()
    {
        removeThemeVariants(TextFieldVariant.LUMO_SMALL);
        return this;
    }

    /**
     * Left alignment means neither of the other alignment variants is present. Removing both
     * undoes an earlier alignCenter or alignRight.
     */
    public FluentEmailField alignLeft()
    {
        removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER, TextFieldVariant.LUMO_ALIGN_RIGHT);
        return this;
    }

    /**
     * The opposite variant is removed first so that at most one alignment variant stays on the
     * field. For example, alignRight().alignCenter() ends with only LUMO_ALIGN_CENTER.
     */
    public FluentEmailField alignCenter()
    {
        removeThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
        addThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
        return this;
    }

    public FluentEmailField alignRight()
    {
        removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
        addThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
        return this;
    }

    @Override
    public FluentEmailField helperAboveField()
    {
        return helperAboveField(true);
    }

    /**
     * Hands the flag to themeVariant together with LUMO_HELPER_ABOVE_FIELD. The no-argument
     * overload is the same as passing true.
     */
    @Override
    public FluentEmailField helperAboveField(boolean helperAboveField)
    {
        return themeVariant(TextFieldVariant.LUMO_HELPER_ABOVE_FIELD, helperAboveField);
    }

}
