package com.torlaria.platform.widget.view;

/**
 * The dimension set of the new login dialog in portrait.
 */
public class Demins4Portrait extends Demins4new {
}
