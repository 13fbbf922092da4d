package com.torlaria.platform.widget.view;

/**
 * The dimension set of the new login dialog, chosen by the screen's orientation.
 */
public class Demins4new {
}
