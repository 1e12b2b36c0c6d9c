package com.bea.netuix.servlets.services;

/**
 * The services of the servlet container.
 */
public class ContainerServices {

    private final WebappServices webappServices = new WebappServices();

    public WebappServices getWebappServices() {
        return webappServices;
    }
}
