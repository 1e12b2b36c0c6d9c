package com.bea.netuix.laf;

import javax.servlet.ServletContext;

/**
 * A skin of the look and feel: its name and its folder in the web app, whose images folder holds
 * the skin's images.
 */
public class Skin {

    private final String name;
    private final String path;
    private final ServletContext servletContext;

    public Skin(String name, String path, ServletContext servletContext) {
        this.name = name;
        this.path = path;
        this.servletContext = servletContext;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }
}
