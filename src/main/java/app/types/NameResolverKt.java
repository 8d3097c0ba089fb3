package app.types;

public final class NameResolverKt {

    /**
     * The same index is passed to both lookups, so it must be valid for nameResolver in both.
     */
    public static final eq.b_2 classIdAt(bq.c_2 nameResolver, int index) {
        so.m_2.g(nameResolver, "<this>");
        eq.b_2 classId =eq.b_2.f(nameResolver.b(index),nameResolver.a(index));


        so.m_2.f(classId, "fromString(getQualifiedC\u2026 isLocalClassName(index))");
        return classId;
    }

    /**
     * Builds a name from the string stored at index.
     */
    public static final eq.f_2 nameAt( bq.c_2 nameResolver, int index) {
        so.m_2.g(nameResolver, "<this>");
        eq.f_2 name = eq.f_2.e(nameResolver.getString(index));
        so.m_2.f(name, "guessByFirstCharacter(getString(index))");
        return name;
    }
}
