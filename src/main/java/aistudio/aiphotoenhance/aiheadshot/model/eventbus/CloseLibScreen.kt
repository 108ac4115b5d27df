/*
 * A memberless class, so its instances carry nothing but their type.
 */
package aistudio.aiphotoenhance.aiheadshot.model.eventbus

class CloseLibScreen
