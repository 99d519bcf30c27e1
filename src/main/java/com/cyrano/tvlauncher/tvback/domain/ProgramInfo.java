/*
 * Immutable holder of a program's name and start time; the channel, then the time, then the name
 * joined together form the playing-program key.
 */
package com.cyrano.tvlauncher.tvback.domain;

/**
 * A program of one channel: its name and start time.
 */
public class ProgramInfo {
    private String programName;
    private String time;

    public ProgramInfo(String programName, String time) {
        this.programName = programName;
        this.time = time;
    }

    public String getProgramName() {
        return programName;
    }

    public String getTime() {
        return time;
    }
}
