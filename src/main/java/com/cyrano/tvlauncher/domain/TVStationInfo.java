/*
 * Immutable holder of a station logo path, read relative to the content server's base URL.
 */
package com.cyrano.tvlauncher.domain;

/**
 * A TV station; channelpic is its logo's path on the content server.
 */
public class TVStationInfo {
    private String channelpic;

    public TVStationInfo(String channelpic) {
        this.channelpic = channelpic;
    }

    public String getChannelpic() {
        return channelpic;
    }
}
