package com.bea.portlet;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A URL built for the request it was created for.
 * <ul>
 * <li>The path is that of the page being requested, the request URI. setPath replaces it;
 * setContextualPath makes it context path + path prefix + contextual path.</li>
 * <li>Setting the scheme, domain or port makes the URL absolute, with the request's values for
 * the parts not set.</li>
 * <li>Parameters keep the order in which they are first added, are URL-encoded, and are joined
 * with "&amp;amp;" unless forcedAmpForm is false, then with "&amp;".</li>
 * <li>A template gives the form of the whole URL: toString replaces {scheme}, {domain}, {port},
 * {path} and {query} in it with those parts.</li>
 * <li>With encodeSession, the URL goes through the response's encodeURL.</li>
 * </ul>
 */
public class GenericURL {

    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private boolean forcedAmpForm = true;
    private boolean encodeSession;
    private String template;
    private String scheme;
    private String domain;
    private int port = -1;
    private String path;
    private String pathPrefix = "";
    private String contextualPath;

    protected GenericURL(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public void setForcedAmpForm(boolean forcedAmpForm) {
        this.forcedAmpForm = forcedAmpForm;
    }

    /**
     * Adds a parameter; adding a name again replaces its value.
     */
    public void addParameter(String name, String value) {
        parameters.put(name, value);
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathPrefix(String pathPrefix) {
        this.pathPrefix = pathPrefix;
    }

    public void setContextualPath(String contextualPath) {
        this.contextualPath = contextualPath;
    }

    public void setEncodeSession(boolean encodeSession) {
        this.encodeSession = encodeSession;
    }

    public String toString() {
        String urlScheme = scheme != null ? scheme : request.getScheme();
        String urlDomain = domain != null ? domain : request.getServerName();
        int urlPort = port != -1 ? port : request.getServerPort();
        String urlPath = contextualPath != null
            ? request.getContextPath() + pathPrefix + contextualPath
            : path != null ? path : request.getRequestURI();

        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (query.length() > 0) {
                query.append(forcedAmpForm ? "&amp;" : "&");
            }
            query.append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
        }

        String url;
        if (template != null) {
            url = template.replace("{scheme}", urlScheme).replace("{domain}", urlDomain)
                .replace("{port}", String.valueOf(urlPort)).replace("{path}", urlPath)
                .replace("{query}", query);
        }
        else {
            url = query.length() > 0 ? urlPath + "?" + query : urlPath;
            if (scheme != null || domain != null || port != -1) {
                url = urlScheme + "://" + urlDomain + ":" + urlPort + url;
            }
        }
        return encodeSession ? response.encodeURL(url) : url;
    }
}
