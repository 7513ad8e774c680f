// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.utils;

// The video tool of a simulation; no job of this program uses it beyond creating it.
public class VideoUtil {
}
