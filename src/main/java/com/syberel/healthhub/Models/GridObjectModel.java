package com.syberel.healthhub.Models;

/**
 * One time slot of the booking grid: its label, its state (1 when picked) and whether it is free.
 */
public class GridObjectModel {
    private String name;
    private int state;
    private boolean available;

    public GridObjectModel(String name, int state, boolean available) {
        this.name = name;
        this.state = state;
        this.available = available;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isAvailable() {
        return available;
    }
}
