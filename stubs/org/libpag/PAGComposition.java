// Stand-in for libpag (org.libpag), which no registry here serves: a composition of layers that a
// PAGView shows.
package org.libpag;

public class PAGComposition {
}
