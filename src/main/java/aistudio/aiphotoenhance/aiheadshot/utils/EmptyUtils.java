package aistudio.aiphotoenhance.aiheadshot.utils;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {
    /** False for null, an empty string (CharSequence), collection or map; true otherwise. */
    public static boolean isNotEmpty(Object object) {
        if (object == null) return false;
        if (object instanceof CharSequence) return ((CharSequence) object).length() > 0;
        if (object instanceof Collection) return !((Collection<?>) object).isEmpty();
        if (object instanceof Map) return !((Map<?, ?>) object).isEmpty();
        return true;
    }
}
