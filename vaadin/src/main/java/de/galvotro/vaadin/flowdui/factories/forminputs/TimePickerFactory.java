/*
 * Builds a Vaadin TimePicker for the "vaadin-time-picker" tag and returns null for any other tag.
 * The parser context supplies the min, max, step and locale attributes, which are set on the new
 * component, and then the element's children are read into it. The step is given in seconds and
 * rounded to whole milliseconds, so 1.0004 becomes 1000 ms. The annotation declares the same tag
 * and attributes as metadata, with the locale marked custom.
 */
package de.galvotro.vaadin.flowdui.factories.forminputs;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.timepicker.TimePicker;

import de.galvotro.vaadin.flowdui.ComponentFactory;
import de.galvotro.vaadin.flowdui.ElementParserContext;
import de.galvotro.vaadin.flowdui.declare.DuiAttribute;
import de.galvotro.vaadin.flowdui.declare.DuiComponent;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Locale;

/**
 * The tag and attribute names reuse the constants below, so the declared metadata matches the
 * names read in createComponent.
 */
@DuiComponent(
    tagName = TimePickerFactory.TAG_VAADIN_TIME_PICKER,
    componentType = TimePicker.class,
    docUrl = "https://vaadin.com/docs/latest/components/time-picker",
    category = "Form Inputs",
    attributes = {
        // @formatter:off
        @DuiAttribute(
            name = TimePickerFactory.ATTR_MIN,
            type = LocalTime.class,
            description = "ISO-8601 formatted local time, e.g. 10:15 10:15:30"
        ),
        @DuiAttribute(
            name = TimePickerFactory.ATTR_MAX,
            type = LocalTime.class,
            description = "ISO-8601 formatted local time, e.g. 10:15 10:15:30"
        ),
        @DuiAttribute(
            name = TimePickerFactory.ATTR_STEP,
            type = Double.class
        ),
        @DuiAttribute(
            name = TimePickerFactory.ATTR_LOCALE,
            type = Locale.class,
            custom = true
        ),
        // @formatter:on
    }
)
// @formatter:off
@SuppressWarnings("javadoc")
public class TimePickerFactory
    implements ComponentFactory
{


    static final String TAG_VAADIN_TIME_PICKER = "vaadin-time-picker";

    static final String ATTR_MIN = "min";
    static final String ATTR_MAX = "max";
    static final String ATTR_STEP = "step";
    static final String ATTR_LOCALE = "locale";



    @Override
    public Component createComponent(String tagName, ElementParserContext context)
    {
        // This is a string switch, so a null tagName throws NullPointerException instead of
        // reaching the null return.
        switch (tagName)
        {


            case TAG_VAADIN_TIME_PICKER:
            {
                TimePicker component = new TimePicker();
                // Min and max are parsed as LocalTime from text such as "10:15" or "10:15:30".
                context.mapAttribute(ATTR_MIN).asLocalTime().to(component::setMin);
                context.mapAttribute(ATTR_MAX).asLocalTime().to(component::setMax);
                // The step is read in seconds, as the web component takes it, so 900 sets a 15-minute
                // step and 0.5 a half-second one.
                context.mapAttribute(ATTR_STEP).asDouble()
                    .to(v -> component.setStep(Duration.ofMillis(Math.round(v * 1000))));
                context.mapAttribute(ATTR_LOCALE).asLocale().to(component::setLocale);
                // Children are read only after all attributes are applied, and go into this
                // component.
                context.readChildren(component);
                return component;
            }


        }
        // Any tag not matched above ends here, and the caller receives null.
        return null;
    }

}
