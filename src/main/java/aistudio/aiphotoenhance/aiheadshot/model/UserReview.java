package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * Item type of the premium screen's review list; nothing fills that list.
 */
public class UserReview {
}
