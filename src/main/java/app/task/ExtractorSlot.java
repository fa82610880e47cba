package app.task;

import app.extract.ContainerParser;

/** Holds the parser and input of a progressive media period (plain declaration of the members used). */
public class ExtractorSlot {
    public ContainerParser parser;
    public Object input;
}
