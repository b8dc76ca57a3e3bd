package com.lanvalio.library.recyclerview;

/**
 * Position of a row: its row inside its section.
 */
public class XYIndexPath {
    public int row;
    public int section;

    public XYIndexPath(int row, int section) {
        this.row = row;
        this.section = section;
    }
}
