/*
 * A final, package-private BaseSpec subclass that adds no members.
 */
package unnamed;

final class ParserSpec extends BaseSpec {}
