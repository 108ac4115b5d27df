package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * Reply type HeadshotViewModel keeps a field of; nothing reads or fills it.
 */
public class RunpodResponse {
}
