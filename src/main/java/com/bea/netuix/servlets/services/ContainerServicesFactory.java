package com.bea.netuix.servlets.services;

/**
 * Hands out the services of the servlet container the portal runs in.
 */
public class ContainerServicesFactory {

    private static final ContainerServices CONTAINER_SERVICES = new ContainerServices();

    public static ContainerServices getContainerServices() {
        return CONTAINER_SERVICES;
    }
}
