package com.bea.netuix.servlets.controls.window;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * A button of a window titlebar, which raises its event through the URL parameter eventParam.
 */
public class AbstractButtonPresentationContext extends PresentationContext {

    private final String eventParam;
    private final String event;

    public AbstractButtonPresentationContext(String label, String presentationClass, String jspUri,
                                             String eventParam, String event) {
        super(label, presentationClass, jspUri);
        this.eventParam = eventParam;
        this.event = event;
    }

    /**
     * Returns the context being rendered when it is a button, else null.
     */
    public static AbstractButtonPresentationContext getAbstractButtonPresentationContext(
        HttpServletRequest request) {
        return getCurrent(request) instanceof AbstractButtonPresentationContext button ? button : null;
    }

    public String getEventParam() {
        return eventParam;
    }

    public String getEvent() {
        return event;
    }
}
