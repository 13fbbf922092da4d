// Stand-in for Flutter's engine (the Flutter embedding is not served here): a plain object that
// FlutterActivity hands to configureFlutterEngine; no Dart code runs.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {

    public FlutterEngine(Context context) {
    }
}
