// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.standalone.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.acmestudio.acme.core.exception.AcmeException;
import org.acmestudio.acme.core.resource.ParsingFailureException;
import org.acmestudio.acme.element.property.IAcmePropertyValue;
import org.acmestudio.basicmodel.core.AcmeStringValue;
import org.acmestudio.basicmodel.element.AcmeComponent;
import org.acmestudio.basicmodel.element.AcmeConnector;
import org.acmestudio.basicmodel.element.AcmeElement;
import org.acmestudio.basicmodel.element.AcmeRole;
import org.acmestudio.basicmodel.element.AcmeSystem;
import org.acmestudio.basicmodel.element.representation.AcmeRepresentation;
import org.acmestudio.basicmodel.model.AcmeCommandFactory;
import org.acmestudio.basicmodel.model.AcmeModel;

/**
 * Reads Acme text into a model through the model's command factory:
 * <pre>
 * import families/PatternConnection.acme;
 * System NAME : TYPES = new TYPES extended with { ... };
 * </pre>
 * A system holds Component, Connector and "Attachment TASK.PORT to CONNECTOR.ROLE;"; a component
 * holds Property, Port and "Representation NAME = { System ...; Bindings { OUTER to TASK.PORT; }; };";
 * a port holds Property; a connector holds Property and Role. Any element may also be declared
 * "= new TYPES;", "= { ... };" or by its name and types alone.
 */
class AcmeParser {

	private static final Pattern TOKEN = Pattern.compile("\\s+|//[^\\n]*|/\\*.*?\\*/"
			+ "|(\"(?:\\\\.|[^\"\\\\])*\"|[{};:=,.]|[^\\s{};:=,.\"]+)", Pattern.DOTALL);

	private final List<String> tokens = new ArrayList<>();
	private final List<Integer> lines = new ArrayList<>();
	private final AcmeCommandFactory factory;
	private int position;

	// The last header read: set by header() and used at once, before any nested element is read.
	private String name;
	private List<String> declared;
	private List<String> instantiated;

	AcmeParser(String text, AcmeModel model) throws ParsingFailureException {
		this.factory = model.getCommandFactory();
		Matcher matcher = TOKEN.matcher(text);
		int line = 1;
		for (int at = 0; at < text.length(); at = matcher.end()) {
			matcher.region(at, text.length());
			if (!matcher.lookingAt()) {
				throw new ParsingFailureException("line " + line + ": unexpected text "
						+ text.substring(at, Math.min(text.length(), at + 20)));
			}
			if (matcher.group(1) != null) {
				tokens.add(matcher.group(1));
				lines.add(line);
			}
			line += matcher.group().chars().filter(c -> c == '\n').count();
		}
	}

	void parse() throws ParsingFailureException {
		try {
			while (position < tokens.size()) {
				if (accept("import")) {
					factory.modelReferenceCreateCommand(reference()).execute();
					expect(";");
				} else {
					expect("System");
					boolean body = header();
					AcmeSystem system = (AcmeSystem) factory.systemCreateCommand(name, declared, instantiated)
							.execute();
					if (body) {
						body(system);
					}
					expect(";");
				}
			}
		} catch (AcmeException e) {
			throw failure(position - 1, e.getMessage());
		}
	}

	private void body(AcmeElement parent) throws ParsingFailureException, AcmeException {
		while (!accept("}")) {
			int at = position;
			String kind = next();
			if ("Property".equals(kind)) {
				String property = identifier();
				if (accept(":")) {
					// The type after the colon is read and then dropped, so the property keeps
					// only its name and value. In the Acme library a property records its declared
					// type, such as int or string.
					identifier();
				}
				expect("=");
				parent.createProperty(property).setValue(value());
			} else if ("Attachment".equals(kind) && parent instanceof AcmeSystem) {
				String port = reference();
				expect("to");
				factory.attachmentCreateCommand((AcmeSystem) parent, port, reference()).execute();
			} else if ("Representation".equals(kind) && parent instanceof AcmeComponent) {
				representation((AcmeComponent) parent);
			} else {
				boolean body = header();
				AcmeElement element = create(kind, parent, at);
				if (body) {
					body(element);
				}
			}
			expect(";");
		}
	}

	private AcmeElement create(String kind, AcmeElement parent, int at)
			throws ParsingFailureException, AcmeException {
		if ("Component".equals(kind) && parent instanceof AcmeSystem) {
			return (AcmeElement) factory.componentCreateCommand((AcmeSystem) parent, name, declared, instantiated)
					.execute();
		} else if ("Connector".equals(kind) && parent instanceof AcmeSystem) {
			return (AcmeElement) factory.connectorCreateCommand((AcmeSystem) parent, name, declared, instantiated)
					.execute();
		} else if ("Port".equals(kind) && parent instanceof AcmeComponent) {
			return (AcmeElement) factory.portCreateCommand((AcmeComponent) parent, name, declared, instantiated)
					.execute();
		} else if ("Role".equals(kind) && parent instanceof AcmeConnector) {
			AcmeRole role = ((AcmeConnector) parent).createRole(name);
			declared.forEach(role::addDeclaredType);
			instantiated.forEach(role::addInstantiatedType);
			return role;
		}
		// Any other kind, or a kind inside the wrong parent, fails here. That includes the
		// families, groups and design rules that the Acme language also defines.
		throw failure(at, "unexpected " + kind);
	}

	/**
	 * The representation's system takes the representation's name.
	 */
	private void representation(AcmeComponent component) throws ParsingFailureException, AcmeException {
		String representationName = identifier();
		expect("=");
		expect("{");
		expect("System");
		boolean body = header();
		AcmeRepresentation representation = (AcmeRepresentation) factory
				.representationCreateCommand(component, representationName, declared, instantiated).execute();
		if (body) {
			body(representation.getSystem());
		}
		expect(";");
		if (accept("Bindings")) {
			expect("{");
			while (!accept("}")) {
				String outer = reference();
				expect("to");
				factory.representationBindingCreateCommand(representation, outer, reference()).execute();
				expect(";");
			}
			expect(";");
		}
		expect("}");
	}

	/**
	 * Reads "NAME [: TYPES] [= new TYPES [extended with {] | = {]" and tells whether a body follows.
	 */
	private boolean header() throws ParsingFailureException {
		name = identifier();
		declared = new ArrayList<>();
		instantiated = new ArrayList<>();
		if (accept(":")) {
			types(declared);
		}
		if (!accept("=")) {
			return false;
		}
		if (accept("new")) {
			types(instantiated);
			if (!accept("extended")) {
				return false;
			}
			expect("with");
		}
		expect("{");
		return true;
	}

	private void types(List<String> types) throws ParsingFailureException {
		do {
			types.add(identifier());
		} while (accept(","));
	}

	/**
	 * A quoted string, or a value such as 3, 1.5 or true, which is not a string value.
	 */
	private IAcmePropertyValue value() throws ParsingFailureException {
		if (position < tokens.size() && tokens.get(position).startsWith("\"")) {
			String quoted = next();
			return new AcmeStringValue(quoted.substring(1, quoted.length() - 1).replaceAll("\\\\(.)", "$1"));
		}
		// A number or boolean becomes a value that holds only its text, shown by toString. The
		// Acme library builds typed int, float or boolean values for these instead.
		String text = reference();
		return new IAcmePropertyValue() {
			@Override
			public String toString() {
				return text;
			}
		};
	}

	/**
	 * Names joined by dots, such as "TASK.PORT".
	 */
	private String reference() throws ParsingFailureException {
		String reference = identifier();
		while (accept(".")) {
			reference += "." + identifier();
		}
		return reference;
	}

	private String identifier() throws ParsingFailureException {
		String token = next();
		if ("{};:=,.\"".indexOf(token.charAt(0)) >= 0) {
			throw failure(position - 1, "expected a name but found " + token);
		}
		return token;
	}

	private String next() throws ParsingFailureException {
		if (position >= tokens.size()) {
			throw failure(tokens.size() - 1, "unexpected end of text");
		}
		return tokens.get(position++);
	}

	private boolean accept(String token) {
		if (position < tokens.size() && tokens.get(position).equals(token)) {
			position++;
			return true;
		}
		return false;
	}

	private void expect(String token) throws ParsingFailureException {
		if (!accept(token)) {
			throw failure(position, "expected " + token + " but found "
					+ (position < tokens.size() ? tokens.get(position) : "the end of text"));
		}
	}

	private ParsingFailureException failure(int at, String message) {
		int line = lines.isEmpty() ? 1 : lines.get(Math.max(0, Math.min(at, lines.size() - 1)));
		return new ParsingFailureException("line " + line + ": " + message);
	}
}
