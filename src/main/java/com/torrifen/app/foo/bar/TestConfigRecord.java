package com.torrifen.app.foo.bar;

import java.util.Hashtable;

/**
 * Wraps one ConfigResponse, passed through as an object without string conversion.
 */
public class TestConfigRecord implements FieldMapped {
	public ConfigResponse testConfig;

	// return the property identified by the provided index
	@Override
	public Object getValue(int propertyIndex) {
		Object value = null;

	    switch (propertyIndex) {
	      case 0:
	        value = testConfig;
	        break;
	    }

	    return value;
	}

	// return the number of serializable fields
	@Override
	public int getFieldCount() {
		return 1;
	}

	// set a specific property value
	@Override
	public void setValue(int propertyIndex, Object value) {
		switch (propertyIndex) {
	      case 0:
	        testConfig =  (ConfigResponse)value;
	        break;
	    }
	}

	// describe the field identified by the provided index
	@Override
	public void describeField(int propertyIndex, Hashtable namespaceMap, FieldDescriptor info) {
		// Unlike the other records, no namespace is set here, so info.namespace keeps what the
		// caller passed in.
		switch (propertyIndex) {
		   case 0:
			   info.name = "GetTestConfigResult";
		       info.type = ConfigResponse.class;
		       break;
		   }
	}
}
