package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * Item type of the premium screen's unlock list; nothing fills that list.
 */
public class UnlockPremium {
}
