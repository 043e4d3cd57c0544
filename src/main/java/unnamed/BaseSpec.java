/*
 * Declares an empty abstract class with no members, visible only inside its package.
 */
package unnamed;

abstract class BaseSpec {}
