package com.bea.netuix.servlets.controls.application.laf;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Configuration of the windows of a look and feel.
 */
public class WindowConfiguration {

    /**
     * The folders of the web app where a window looks up its images, links, scripts and styles,
     * each kind in its own folders, in order.
     */
    public static class WindowRenderDependenciesPaths {

        private final List<String> imagePaths;
        private final List<String> linkPaths;
        private final List<String> scriptPaths;
        private final List<String> stylePaths;

        public WindowRenderDependenciesPaths(List<String> imagePaths, List<String> linkPaths,
                                             List<String> scriptPaths, List<String> stylePaths) {
            this.imagePaths = imagePaths;
            this.linkPaths = linkPaths;
            this.scriptPaths = scriptPaths;
            this.stylePaths = stylePaths;
        }

        public String resolveImagePath(String uri, HttpServletRequest request) {
            return resolve(imagePaths, uri, request);
        }

        public String resolveLinkPath(String uri, HttpServletRequest request) {
            return resolve(linkPaths, uri, request);
        }

        public String resolveScriptPath(String uri, HttpServletRequest request) {
            return resolve(scriptPaths, uri, request);
        }

        public String resolveStylePath(String uri, HttpServletRequest request) {
            return resolve(stylePaths, uri, request);
        }

        /**
         * Returns the full resource path of uri in the first folder that holds it, null where
         * none does.
         */
        private static String resolve(List<String> folders, String uri, HttpServletRequest request) {
            for (String folder : folders) {
                String path = folder + "/" + uri;
                if (ResourceTools.isResource(path, request.getServletContext())) {
                    return ResourceTools.getFullResourcePath(path, request);
                }
            }
            return null;
        }
    }
}
