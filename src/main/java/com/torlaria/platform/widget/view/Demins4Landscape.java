package com.torlaria.platform.widget.view;

/**
 * The dimension set of the new login dialog in landscape.
 */
public class Demins4Landscape extends Demins4new {
}
