// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.acmestudio.acme.element.IAcmeElement;
import org.acmestudio.basicmodel.element.property.AcmeProperty;

/**
 * A named element with declared and instantiated types and properties, all kept in order.
 */
public class AcmeElement implements IAcmeElement {

	private final String name;
	private final List<String> declaredTypes;
	private final List<String> instantiatedTypes;
	private final Map<String, AcmeProperty> properties = new LinkedHashMap<>();

	public AcmeElement(String name, List<String> declaredTypes, List<String> instantiatedTypes) {
		this.name = name;
		this.declaredTypes = new ArrayList<>(declaredTypes);
		this.instantiatedTypes = new ArrayList<>(instantiatedTypes);
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean declaresType(String type) {
		return declaredTypes.contains(type);
	}

	public List<String> getDeclaredTypes() {
		return declaredTypes;
	}

	public List<String> getInstantiatedTypes() {
		return instantiatedTypes;
	}

	public void addDeclaredType(String type) {
		declaredTypes.add(type);
	}

	public void addInstantiatedType(String type) {
		instantiatedTypes.add(type);
	}

	/**
	 * A property of a name already held replaces the old one.
	 */
	public AcmeProperty createProperty(String name) {
		AcmeProperty property = new AcmeProperty(name);
		properties.put(name, property);
		return property;
	}

	public AcmeProperty getProperty(String name) {
		return properties.get(name);
	}

	public Set<AcmeProperty> getProperties() {
		return new LinkedHashSet<>(properties.values());
	}
}
