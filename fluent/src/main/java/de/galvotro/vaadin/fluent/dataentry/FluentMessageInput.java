/*
 * Wraps a Vaadin MessageInput for chained setup of submit listeners and i18n texts. Focus, size,
 * style, enabled and tooltip support come from the implemented interfaces.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.messages.MessageInput;
import com.vaadin.flow.component.messages.MessageInputI18n;

import de.galvotro.vaadin.base.i18n.MessageInputI18nUtils;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentFocusable;
import de.galvotro.vaadin.fluent.FluentHasEnabled;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;
import de.galvotro.vaadin.fluent.shared.FluentHasTooltip;

public class FluentMessageInput
        extends FluentComponent<MessageInput, FluentMessageInput>
        implements FluentFocusable<MessageInput, FluentMessageInput>,
        FluentHasSize<MessageInput, FluentMessageInput>,
        FluentHasStyle<MessageInput, FluentMessageInput>,
        FluentHasEnabled<MessageInput, FluentMessageInput>,
        FluentHasTooltip<MessageInput, FluentMessageInput>
{

    /**
     * Only this constructor applies localize(). The wrapping constructor leaves the given input
     * unchanged.
     */
    public FluentMessageInput()
    {
        this(new MessageInput());
        localize();
    }

    public FluentMessageInput(MessageInput component)
    {
        super(component);
    }

    /**
     * Each call adds one more listener. The Registration returned by addSubmitListener is not
     * kept, so this method offers no way to remove the listener again.
     */
    public FluentMessageInput onSubmit(
            ComponentEventListener<MessageInput.SubmitEvent> listener)
    {
        get().addSubmitListener(listener);
        return this;
    }

    public FluentMessageInput i18n(MessageInputI18n i18n)
    {
        get().setI18n(i18n);
        return this;
    }

    /**
     * The method is public so an input wrapped by the second constructor can be localized within
     * the same chain.
     */
    public FluentMessageInput localize()
    {
        MessageInputI18nUtils.localize(get());
        return this;
    }

}
