package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * One home banner page; icon is a drawable resource id.
 */
public class SlideHome {
    public int icon;
}
