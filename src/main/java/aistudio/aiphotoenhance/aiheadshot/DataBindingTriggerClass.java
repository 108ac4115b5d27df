package aistudio.aiphotoenhance.aiheadshot;

/**
 * An empty class; the annotation keeps unused-code warnings off it.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
