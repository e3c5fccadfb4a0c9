/*
 * Empty interface, so implementing it adds only a type tag.
 */
package app.soundplayer;

public interface MarkerInterface {
}
