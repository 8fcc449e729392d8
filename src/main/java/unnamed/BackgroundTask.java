/*
 * A deferred task whose work depends on kind. Kind 1 saves an annotation list into a holder's
 * directory, and every other kind does nothing. All kinds return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.io.File;
import java.util.List;

public final class BackgroundTask implements Function0 {
    public Object first;
    public Object second;
    public boolean flag;
    public final byte kind;

    public BackgroundTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                boolean backup = this.flag;
                AnnotationStateHolder annotationStateHolder = (AnnotationStateHolder) this.first;
                File file = annotationStateHolder.file;
                List list = (List) this.second;
                // When flag is set and annotations.json exists, it is copied to
                // annotations.json.bak first. A failing copy is only captured, and the save below
                // still runs.
                if (backup) {
                    File annotations = new File(file, "annotations.json");
                    if (annotations.exists()) {
                        try {
                            File backupFile = new File(file, annotations.getName() + ".bak");
                            FileUtil.copyTo(annotations, backupFile, 4);
                        } catch (Throwable throwable) {
                            ResultUtil.capture(throwable);
                        }
                    }
                }
                // The list from second is saved whether the backup step ran, was skipped or
                // failed.
                AnnotationHelpers.saveAnnotations(file, list);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
