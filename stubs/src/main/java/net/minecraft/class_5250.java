// Stand-in for Minecraft's MutableText (text.MutableText); translations come from the assets/*/lang/en_us.json files on the class path.
package net.minecraft;

import com.google.gson.Gson;
import java.io.File;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private static Map<String, String> translations;
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) { return method_10862(styler.apply(style)); }
    @Override public class_2583 method_10866() { return style; }
    @Override public List<class_2561> method_10855() { return siblings; }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args).method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? literal : translate());
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    private String translate() {
        // This stub looks keys up only in the English language files on the class path, not in the
        // game's selected language; a key with no entry yields the key itself, as in the game.
        String pattern = translations().getOrDefault(key, key);
        Object[] values = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        try {
            // String.format also accepts specifiers such as %d, while the game parses only %s,
            // numbered %s and %% itself.
            return String.format(pattern, values);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static synchronized Map<String, String> translations() {
        if (translations != null) return translations;
        translations = new HashMap<>();
        try {
            for (URL root : Collections.list(ClassLoader.getSystemResources("assets"))) {
                List<String> namespaces = new ArrayList<>();
                if (root.getProtocol().equals("jar")) {
                    ((JarURLConnection) root.openConnection()).getJarFile().stream()
                        .map(e -> e.getName().split("/"))
                        .filter(p -> p.length == 4 && p[2].equals("lang") && p[3].equals("en_us.json"))
                        .forEach(p -> namespaces.add(p[1]));
                } else {
                    namespaces.addAll(Arrays.asList(Objects.requireNonNull(new File(root.toURI()).list())));
                }
                for (String namespace : namespaces) {
                    URL lang = new URL(root + "/" + namespace + "/lang/en_us.json");
                    try (var reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                        @SuppressWarnings("unchecked") Map<String, String> entries = new Gson().fromJson(reader, Map.class);
                        translations.putAll(entries);
                    } catch (java.io.IOException missing) {
                        // a namespace without an English language file
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return translations;
    }
}
