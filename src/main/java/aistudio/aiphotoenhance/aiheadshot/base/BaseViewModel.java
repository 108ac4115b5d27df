package aistudio.aiphotoenhance.aiheadshot.base;

import androidx.lifecycle.ViewModel;

/**
 * Common parent of the app's plain view models.
 */
public class BaseViewModel extends ViewModel {
}
