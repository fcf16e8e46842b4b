/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.eltazo.herren_dell1.eltazo.application;

class GongApplication_ComponentTreeDeps {}
