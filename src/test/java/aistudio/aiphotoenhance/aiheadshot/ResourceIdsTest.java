/*
 * Checks that every id field of the R classes, except those of the styleable class, resolves
 * through the app's Resources to a resource of the same type and name. Ids that the resource table
 * does not hold are skipped, and the test fails if not one id resolved. It runs under Robolectric
 * with a plain Application.
 */
package aistudio.aiphotoenhance.aiheadshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The committed R classes keep their ids: each resource the build links sits at the id its R field names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int linked = 0;
        // styleable holds int arrays and attribute indexes rather than resource ids, and getInt
        // would fail on its array fields.
        for (Class<?> type : R.class.getClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is needed to read them.
                int id = field.getInt(null);
                String name;
                try {
                    name = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
                } catch (Resources.NotFoundException unused) {
                    continue; // not written: nothing in the code uses it
                }
                // R turns dots in resource names into underscores, so the resolved name is
                // converted the same way before it is compared with the field name.
                assertEquals(type.getSimpleName() + "/" + field.getName(), name.replace('.', '_'));
                linked++;
            }
        }
        // Without this check, a table that resolved no id at all would pass with nothing compared.
        assertTrue(linked > 0);
    }
}
