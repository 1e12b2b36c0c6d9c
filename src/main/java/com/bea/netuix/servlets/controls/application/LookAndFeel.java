package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.laf.Skin;
import com.bea.netuix.servlets.controls.application.laf.ResourceTools;
import com.bea.netuix.servlets.controls.application.laf.WindowConfiguration;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The look and feel of the desktop: its skin and, per portlet definition label, the folders where
 * that portlet's window finds its render dependencies. The portal runtime puts it on the request
 * under LOOK_AND_FEEL.
 */
public class LookAndFeel {

    public static final String LOOK_AND_FEEL = LookAndFeel.class.getName();

    private final Skin skin;
    private final Map<String, WindowConfiguration.WindowRenderDependenciesPaths> windowPaths;

    public LookAndFeel(Skin skin,
                       Map<String, WindowConfiguration.WindowRenderDependenciesPaths> windowPaths) {
        this.skin = skin;
        this.windowPaths = windowPaths;
    }

    public static LookAndFeel getLookAndFeel(HttpServletRequest request) {
        return (LookAndFeel) request.getAttribute(LOOK_AND_FEEL);
    }

    /**
     * Returns the skin, the context that findImagePath searches.
     */
    public Skin getContext() {
        return skin;
    }

    /**
     * Returns the render-dependency folders of the window of a portlet definition, or null for a
     * definition the look and feel does not configure.
     */
    public WindowConfiguration.WindowRenderDependenciesPaths getWindowRenderDependenciesPaths(
        String definitionLabel) {
        return windowPaths.get(definitionLabel);
    }

    /**
     * Returns the path of an image in the images folder of the skin where the servlet context
     * holds it, else null: the path in the web app, or with fullPath the path as a browser fetches
     * it, under the context path.
     */
    public static String findImagePath(String imageName, Skin context, boolean fullPath) {
        String path = context.getPath() + "/images/" + imageName;
        if (!ResourceTools.isResource(path, context.getServletContext())) {
            return null;
        }
        return fullPath ? context.getServletContext().getContextPath() + path : path;
    }
}
