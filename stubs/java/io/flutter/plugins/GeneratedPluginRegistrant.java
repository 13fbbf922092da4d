// Stand-in for the registrant that Flutter's tool generates from the Dart module's plugin list;
// that module is not part of this project, so there are no generated plugins to register.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
