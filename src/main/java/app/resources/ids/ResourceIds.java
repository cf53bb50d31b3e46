/*
 * Maps names to positions inside thirty-three int arrays of attribute values. Each constant named
 * styleableIdsNNIndexK holds K and is meaningful only against array styleableIdsNN, so a caller
 * reads an entry as styleableIds05[styleableIds05Index40]. Every field is static final and is
 * assigned once, inside the single static initializer. No method links the arrays and the
 * constants. Their only shared rule is that each constant must match the position of its entry in
 * the array named by its prefix.
 */
package app.resources.ids;

/**
 * Holds styleable attribute arrays and the index of each attribute inside its array.
 */
public final class ResourceIds {

    /**
     * Index constants for different arrays are declared in interleaved order. That order has no
     * effect, because each constant is assigned by name in the static block. The array number and
     * the position are both in the name, so styleableIds04Index0 selects element 0 of
     * styleableIds04, which is 16843840.
     */
    public static final int styleableIds04Index0;
    /**
     * Position 40 of styleableIds05. That array has 42 elements, indices 0 to 41, so this constant
     * selects 2130969452 and Index41 selects the last element, 2130969456.
     */
    public static final int styleableIds05Index40;
    public static final int styleableIds22Index1;
    public static final int styleableIds32Index0;
    /**
     * Position 52 of styleableIds32, which has 63 elements, indices 0 to 62. The next named
     * position for that array is 55, so elements 53 and 54 (2130969326 and 2130969329) have no
     * constant. Index55 selects 2130969359.
     */
    public static final int styleableIds32Index52;
    public static final int styleableIds04Index1;
    public static final int styleableIds05Index41;
    public static final int styleableIds16Index0;
    public static final int styleableIds32Index1;
    public static final int styleableIds32Index55;
    public static final int styleableIds04Index2;
    public static final int styleableIds16Index1;
    public static final int styleableIds23Index0;
    public static final int styleableIds32Index2;
    public static final int styleableIds32Index56;
    public static final int styleableIds04Index3;
    public static final int styleableIds06Index0;
    public static final int styleableIds16Index2;
    public static final int styleableIds23Index1;
    public static final int styleableIds32Index3;
    public static final int styleableIds32Index57;
    public static final int styleableIds04Index4;
    public static final int styleableIds06Index1;
    public static final int styleableIds16Index3;
    public static final int styleableIds23Index2;
    public static final int styleableIds32Index4;
    public static final int styleableIds32Index58;
    public static final int styleableIds04Index5;
    public static final int styleableIds06Index2;
    public static final int styleableIds16Index4;
    public static final int styleableIds32Index5;
    public static final int styleableIds32Index59;
    public static final int styleableIds04Index6;
    public static final int styleableIds06Index3;
    public static final int styleableIds16Index5;
    public static final int styleableIds24Index0;
    public static final int styleableIds32Index6;
    public static final int styleableIds32Index60;
    public static final int styleableIds04Index7;
    public static final int styleableIds06Index4;
    public static final int styleableIds16Index6;
    public static final int styleableIds24Index1;
    public static final int styleableIds32Index7;
    public static final int styleableIds32Index61;
    public static final int styleableIds04Index8;
    public static final int styleableIds06Index5;
    public static final int styleableIds16Index7;
    public static final int styleableIds24Index2;
    public static final int styleableIds32Index8;
    public static final int styleableIds32Index62;
    public static final int styleableIds04Index9;
    public static final int styleableIds06Index6;
    public static final int styleableIds16Index8;
    public static final int styleableIds32Index9;
    /**
     * styleableIds04 has 13 elements, and its constants stop at Index11, which selects 2130969326.
     * The last element, 2130969329 at position 12, has no constant, so
     * styleableIds04[styleableIds04Index11 + 1] would be needed to reach it.
     */
    public static final int styleableIds04Index10;
    public static final int styleableIds16Index9;
    public static final int styleableIds25Index0;
    public static final int styleableIds32Index10;
    public static final int styleableIds33Index0;
    public static final int styleableIds04Index11;
    public static final int styleableIds07Index0;
    public static final int styleableIds16Index10;
    public static final int styleableIds32Index11;
    public static final int styleableIds33Index1;
    public static final int styleableIds07Index1;
    public static final int styleableIds16Index11;
    public static final int styleableIds26Index0;
    public static final int styleableIds32Index12;
    public static final int styleableIds33Index2;
    /**
     * styleableIds05 constants run from Index0 to Index37 and then 39 to 41. Index0 to Index6
     * select the values below 2130968715, which are the first seven entries of the ascending
     * array.
     */
    public static final int styleableIds05Index0;
    public static final int styleableIds16Index12;
    public static final int styleableIds32Index13;
    public static final int styleableIds05Index1;
    public static final int styleableIds08Index0;
    public static final int styleableIds16Index13;
    public static final int styleableIds27Index0;
    public static final int styleableIds32Index14;
    public static final int styleableIds05Index2;
    public static final int styleableIds08Index1;
    public static final int styleableIds16Index14;
    public static final int styleableIds32Index15;
    public static final int styleableIds05Index3;
    public static final int styleableIds08Index2;
    public static final int styleableIds16Index15;
    public static final int styleableIds28Index0;
    public static final int styleableIds32Index16;
    public static final int styleableIds05Index4;
    public static final int styleableIds16Index16;
    public static final int styleableIds28Index1;
    public static final int styleableIds32Index17;
    public static final int styleableIds05Index5;
    public static final int styleableIds09Index0;
    /**
     * styleableIds16Index19 follows Index16 with no Index17 or Index18. Positions 17 and 18 of
     * that 21-element array hold 2130969326 and 2130969329. So Index16 selects 2130969297, Index19
     * selects 2130969373 and Index20 selects the last element, 2130969374.
     */
    public static final int styleableIds16Index19;
    public static final int styleableIds28Index2;
    public static final int styleableIds32Index18;
    public static final int styleableIds05Index6;
    public static final int styleableIds09Index1;
    public static final int styleableIds16Index20;
    public static final int styleableIds28Index3;
    public static final int styleableIds32Index19;
    public static final int styleableIds05Index7;
    public static final int styleableIds09Index2;
    public static final int styleableIds28Index4;
    public static final int styleableIds32Index20;
    public static final int styleableIds05Index8;
    public static final int styleableIds09Index3;
    public static final int styleableIds17Index0;
    public static final int styleableIds28Index5;
    public static final int styleableIds32Index21;
    public static final int styleableIds05Index9;
    public static final int styleableIds09Index4;
    public static final int styleableIds17Index1;
    public static final int styleableIds28Index6;
    public static final int styleableIds32Index22;
    public static final int styleableIds05Index10;
    public static final int styleableIds09Index5;
    public static final int styleableIds17Index2;
    public static final int styleableIds28Index7;
    public static final int styleableIds32Index23;
    public static final int styleableIds05Index11;
    public static final int styleableIds09Index6;
    public static final int styleableIds28Index8;
    public static final int styleableIds32Index24;
    public static final int styleableIds05Index12;
    public static final int styleableIds09Index7;
    /**
     * styleableIds18 constants start at Index1 and skip Index5. Element 0 (16843277) and element 5
     * (2130969222) have no named position. Index4 selects 2130968858 and Index6 selects
     * 2130969287.
     */
    public static final int styleableIds18Index1;
    public static final int styleableIds28Index9;
    public static final int styleableIds32Index25;
    public static final int styleableIds05Index13;
    public static final int styleableIds09Index8;
    public static final int styleableIds18Index2;
    public static final int styleableIds32Index26;
    /**
     * styleableIds01 has 8 elements, and Index0 to Index7 name every one of them. Index7 selects
     * 2130969371, the largest value in that array.
     */
    public static final int styleableIds01Index0;
    public static final int styleableIds05Index14;
    public static final int styleableIds09Index9;
    public static final int styleableIds18Index3;
    public static final int styleableIds29Index0;
    public static final int styleableIds32Index27;
    public static final int styleableIds01Index1;
    public static final int styleableIds05Index15;
    public static final int styleableIds09Index10;
    public static final int styleableIds18Index4;
    public static final int styleableIds29Index1;
    public static final int styleableIds32Index28;
    public static final int styleableIds01Index2;
    public static final int styleableIds05Index16;
    public static final int styleableIds09Index11;
    public static final int styleableIds18Index6;
    public static final int styleableIds29Index2;
    public static final int styleableIds32Index29;
    public static final int styleableIds01Index3;
    public static final int styleableIds05Index17;
    public static final int styleableIds09Index12;
    public static final int styleableIds18Index7;
    public static final int styleableIds29Index3;
    public static final int styleableIds32Index30;
    public static final int styleableIds01Index4;
    public static final int styleableIds05Index18;
    public static final int styleableIds09Index13;
    public static final int styleableIds18Index8;
    public static final int styleableIds29Index4;
    public static final int styleableIds32Index31;
    public static final int styleableIds01Index5;
    public static final int styleableIds05Index19;
    public static final int styleableIds09Index14;
    public static final int styleableIds18Index9;
    public static final int styleableIds29Index5;
    public static final int styleableIds32Index32;
    public static final int styleableIds01Index6;
    public static final int styleableIds05Index20;
    public static final int styleableIds09Index15;
    public static final int styleableIds29Index6;
    public static final int styleableIds32Index33;
    public static final int styleableIds01Index7;
    public static final int styleableIds05Index21;
    public static final int styleableIds09Index16;
    public static final int styleableIds19Index0;
    public static final int styleableIds29Index7;
    public static final int styleableIds32Index34;
    public static final int styleableIds05Index22;
    public static final int styleableIds19Index1;
    public static final int styleableIds32Index35;
    /**
     * styleableIds02 has two elements. Index0 selects 2130969129 and Index1 selects 2130969130.
     */
    public static final int styleableIds02Index0;
    public static final int styleableIds05Index23;
    public static final int styleableIds10Index0;
    public static final int styleableIds19Index2;
    public static final int styleableIds30Index0;
    public static final int styleableIds32Index36;
    public static final int styleableIds02Index1;
    public static final int styleableIds05Index24;
    public static final int styleableIds10Index1;
    public static final int styleableIds19Index3;
    public static final int styleableIds30Index1;
    public static final int styleableIds32Index37;
    public static final int styleableIds05Index25;
    public static final int styleableIds19Index4;
    public static final int styleableIds30Index2;
    public static final int styleableIds32Index38;
    /**
     * styleableIds03 has 12 elements, all named by Index0 to Index11. For example, Index11 selects
     * 2130969192.
     */
    public static final int styleableIds03Index0;
    public static final int styleableIds05Index26;
    public static final int styleableIds11Index0;
    public static final int styleableIds19Index5;
    public static final int styleableIds30Index3;
    public static final int styleableIds32Index39;
    public static final int styleableIds03Index1;
    public static final int styleableIds05Index27;
    public static final int styleableIds11Index1;
    public static final int styleableIds19Index6;
    public static final int styleableIds30Index4;
    public static final int styleableIds32Index40;
    public static final int styleableIds03Index2;
    public static final int styleableIds05Index28;
    public static final int styleableIds19Index7;
    public static final int styleableIds30Index5;
    public static final int styleableIds32Index41;
    public static final int styleableIds03Index3;
    public static final int styleableIds05Index29;
    public static final int styleableIds12Index0;
    public static final int styleableIds19Index8;
    public static final int styleableIds30Index6;
    public static final int styleableIds32Index42;
    public static final int styleableIds03Index4;
    public static final int styleableIds05Index30;
    public static final int styleableIds19Index9;
    public static final int styleableIds30Index7;
    public static final int styleableIds32Index43;
    public static final int styleableIds03Index5;
    public static final int styleableIds05Index31;
    public static final int styleableIds13Index0;
    public static final int styleableIds30Index8;
    public static final int styleableIds32Index44;
    public static final int styleableIds03Index6;
    public static final int styleableIds05Index32;
    public static final int styleableIds13Index1;
    public static final int styleableIds20Index0;
    public static final int styleableIds30Index9;
    public static final int styleableIds32Index45;
    public static final int styleableIds03Index7;
    public static final int styleableIds05Index33;
    public static final int styleableIds20Index1;
    public static final int styleableIds30Index10;
    public static final int styleableIds32Index46;
    public static final int styleableIds03Index8;
    public static final int styleableIds05Index34;
    public static final int styleableIds14Index0;
    /**
     * styleableIds30Index12 follows Index10. Positions 11, 13 and 15 of that 16-element array have
     * no constant. Index10 selects 16843692, Index12 selects 2130968972 and Index14 selects
     * 2130969427.
     */
    public static final int styleableIds30Index12;
    public static final int styleableIds32Index47;
    public static final int styleableIds03Index9;
    public static final int styleableIds05Index35;
    public static final int styleableIds14Index1;
    public static final int styleableIds21Index0;
    public static final int styleableIds30Index14;
    public static final int styleableIds32Index48;
    public static final int styleableIds03Index10;
    public static final int styleableIds05Index36;
    public static final int styleableIds14Index2;
    public static final int styleableIds21Index1;
    public static final int styleableIds32Index49;
    public static final int styleableIds03Index11;
    public static final int styleableIds05Index37;
    /**
     * styleableIds31 has a single element. Index0 is its only valid position; any other index
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int styleableIds31Index0;
    public static final int styleableIds32Index50;
    /**
     * styleableIds05Index39 follows Index37 with no Index38. Element 38 is 2130969329, so Index37
     * selects 2130969326 and Index39 selects 2130969336.
     */
    public static final int styleableIds05Index39;
    public static final int styleableIds15Index0;
    public static final int styleableIds22Index0;
    public static final int styleableIds32Index51;
    /**
     * Each array lists its values in ascending numeric order. Inserting, removing or reordering an
     * element shifts every later position. Every index constant for that array past the change
     * must then move with it, or reads return a neighbouring value or throw
     * ArrayIndexOutOfBoundsException past the end. The final modifier fixes only the array
     * reference, so a write to an element is seen by every reader of the shared array.
     */
    public static final int[] styleableIds01;
    public static final int[] styleableIds02;
    public static final int[] styleableIds03;
    public static final int[] styleableIds04;
    public static final int[] styleableIds05;
    public static final int[] styleableIds06;
    public static final int[] styleableIds07;
    public static final int[] styleableIds08;
    public static final int[] styleableIds09;
    public static final int[] styleableIds10;
    public static final int[] styleableIds11;
    public static final int[] styleableIds12;
    public static final int[] styleableIds13;
    public static final int[] styleableIds14;
    public static final int[] styleableIds15;
    public static final int[] styleableIds16;
    public static final int[] styleableIds17;
    public static final int[] styleableIds18;
    public static final int[] styleableIds19;
    public static final int[] styleableIds20;
    /**
     * styleableIds21 gets the same two values as styleableIds20 but is a separate array object. A
     * reference comparison between the two is false, and each keeps its own index constants.
     */
    public static final int[] styleableIds21;
    /**
     * styleableIds22 holds only 2130969326 and 2130969329. The same pair sits at positions 11 and
     * 12 of styleableIds04, 37 and 38 of styleableIds05, 17 and 18 of styleableIds16, and 53 and
     * 54 of styleableIds32. A shared value has a different index in each array, so an index
     * constant must only be used with the array named in it.
     */
    public static final int[] styleableIds22;
    public static final int[] styleableIds23;
    public static final int[] styleableIds24;
    public static final int[] styleableIds25;
    public static final int[] styleableIds26;
    public static final int[] styleableIds27;
    public static final int[] styleableIds28;
    public static final int[] styleableIds29;
    public static final int[] styleableIds30;
    public static final int[] styleableIds31;
    public static final int[] styleableIds32;
    public static final int[] styleableIds33;
    static {
        // Java requires each blank final field to be assigned exactly once before this block ends.
        // The values come from this block rather than from the declarations, so the fields are not
        // constant variables. Other classes therefore read them at run time instead of copying the
        // numbers into their own compiled code, and the first read of any field runs this whole
        // block.
        styleableIds04Index0 = 0;
        styleableIds05Index40 = 40;
        styleableIds22Index1 = 1;
        styleableIds32Index0 = 0;
        styleableIds32Index52 = 52;
        styleableIds04Index1 = 1;
        styleableIds05Index41 = 41;
        styleableIds16Index0 = 0;
        styleableIds32Index1 = 1;
        styleableIds32Index55 = 55;
        styleableIds04Index2 = 2;
        styleableIds16Index1 = 1;
        styleableIds23Index0 = 0;
        styleableIds32Index2 = 2;
        styleableIds32Index56 = 56;
        styleableIds04Index3 = 3;
        styleableIds06Index0 = 0;
        styleableIds16Index2 = 2;
        styleableIds23Index1 = 1;
        styleableIds32Index3 = 3;
        styleableIds32Index57 = 57;
        styleableIds04Index4 = 4;
        styleableIds06Index1 = 1;
        styleableIds16Index3 = 3;
        styleableIds23Index2 = 2;
        styleableIds32Index4 = 4;
        styleableIds32Index58 = 58;
        styleableIds04Index5 = 5;
        styleableIds06Index2 = 2;
        styleableIds16Index4 = 4;
        styleableIds32Index5 = 5;
        styleableIds32Index59 = 59;
        styleableIds04Index6 = 6;
        styleableIds06Index3 = 3;
        styleableIds16Index5 = 5;
        styleableIds24Index0 = 0;
        styleableIds32Index6 = 6;
        styleableIds32Index60 = 60;
        styleableIds04Index7 = 7;
        styleableIds06Index4 = 4;
        styleableIds16Index6 = 6;
        styleableIds24Index1 = 1;
        styleableIds32Index7 = 7;
        styleableIds32Index61 = 61;
        styleableIds04Index8 = 8;
        styleableIds06Index5 = 5;
        styleableIds16Index7 = 7;
        styleableIds24Index2 = 2;
        styleableIds32Index8 = 8;
        styleableIds32Index62 = 62;
        styleableIds04Index9 = 9;
        styleableIds06Index6 = 6;
        styleableIds16Index8 = 8;
        styleableIds32Index9 = 9;
        styleableIds04Index10 = 10;
        styleableIds16Index9 = 9;
        styleableIds25Index0 = 0;
        styleableIds32Index10 = 10;
        styleableIds33Index0 = 0;
        styleableIds04Index11 = 11;
        styleableIds07Index0 = 0;
        styleableIds16Index10 = 10;
        styleableIds32Index11 = 11;
        styleableIds33Index1 = 1;
        styleableIds07Index1 = 1;
        styleableIds16Index11 = 11;
        styleableIds26Index0 = 0;
        styleableIds32Index12 = 12;
        styleableIds33Index2 = 2;
        styleableIds05Index0 = 0;
        styleableIds16Index12 = 12;
        styleableIds32Index13 = 13;
        styleableIds05Index1 = 1;
        styleableIds08Index0 = 0;
        styleableIds16Index13 = 13;
        styleableIds27Index0 = 0;
        styleableIds32Index14 = 14;
        styleableIds05Index2 = 2;
        styleableIds08Index1 = 1;
        styleableIds16Index14 = 14;
        styleableIds32Index15 = 15;
        styleableIds05Index3 = 3;
        styleableIds08Index2 = 2;
        styleableIds16Index15 = 15;
        styleableIds28Index0 = 0;
        styleableIds32Index16 = 16;
        styleableIds05Index4 = 4;
        styleableIds16Index16 = 16;
        styleableIds28Index1 = 1;
        styleableIds32Index17 = 17;
        styleableIds05Index5 = 5;
        styleableIds09Index0 = 0;
        styleableIds16Index19 = 19;
        styleableIds28Index2 = 2;
        styleableIds32Index18 = 18;
        styleableIds05Index6 = 6;
        styleableIds09Index1 = 1;
        styleableIds16Index20 = 20;
        styleableIds28Index3 = 3;
        styleableIds32Index19 = 19;
        styleableIds05Index7 = 7;
        styleableIds09Index2 = 2;
        styleableIds28Index4 = 4;
        styleableIds32Index20 = 20;
        styleableIds05Index8 = 8;
        styleableIds09Index3 = 3;
        styleableIds17Index0 = 0;
        styleableIds28Index5 = 5;
        styleableIds32Index21 = 21;
        styleableIds05Index9 = 9;
        styleableIds09Index4 = 4;
        styleableIds17Index1 = 1;
        styleableIds28Index6 = 6;
        styleableIds32Index22 = 22;
        styleableIds05Index10 = 10;
        styleableIds09Index5 = 5;
        styleableIds17Index2 = 2;
        styleableIds28Index7 = 7;
        styleableIds32Index23 = 23;
        styleableIds05Index11 = 11;
        styleableIds09Index6 = 6;
        styleableIds28Index8 = 8;
        styleableIds32Index24 = 24;
        styleableIds05Index12 = 12;
        styleableIds09Index7 = 7;
        styleableIds18Index1 = 1;
        styleableIds28Index9 = 9;
        styleableIds32Index25 = 25;
        styleableIds05Index13 = 13;
        styleableIds09Index8 = 8;
        styleableIds18Index2 = 2;
        styleableIds32Index26 = 26;
        styleableIds01Index0 = 0;
        styleableIds05Index14 = 14;
        styleableIds09Index9 = 9;
        styleableIds18Index3 = 3;
        styleableIds29Index0 = 0;
        styleableIds32Index27 = 27;
        styleableIds01Index1 = 1;
        styleableIds05Index15 = 15;
        styleableIds09Index10 = 10;
        styleableIds18Index4 = 4;
        styleableIds29Index1 = 1;
        styleableIds32Index28 = 28;
        styleableIds01Index2 = 2;
        styleableIds05Index16 = 16;
        styleableIds09Index11 = 11;
        styleableIds18Index6 = 6;
        styleableIds29Index2 = 2;
        styleableIds32Index29 = 29;
        styleableIds01Index3 = 3;
        styleableIds05Index17 = 17;
        styleableIds09Index12 = 12;
        styleableIds18Index7 = 7;
        styleableIds29Index3 = 3;
        styleableIds32Index30 = 30;
        styleableIds01Index4 = 4;
        styleableIds05Index18 = 18;
        styleableIds09Index13 = 13;
        styleableIds18Index8 = 8;
        styleableIds29Index4 = 4;
        styleableIds32Index31 = 31;
        styleableIds01Index5 = 5;
        styleableIds05Index19 = 19;
        styleableIds09Index14 = 14;
        styleableIds18Index9 = 9;
        styleableIds29Index5 = 5;
        styleableIds32Index32 = 32;
        styleableIds01Index6 = 6;
        styleableIds05Index20 = 20;
        styleableIds09Index15 = 15;
        styleableIds29Index6 = 6;
        styleableIds32Index33 = 33;
        styleableIds01Index7 = 7;
        styleableIds05Index21 = 21;
        styleableIds09Index16 = 16;
        styleableIds19Index0 = 0;
        styleableIds29Index7 = 7;
        styleableIds32Index34 = 34;
        styleableIds05Index22 = 22;
        styleableIds19Index1 = 1;
        styleableIds32Index35 = 35;
        styleableIds02Index0 = 0;
        styleableIds05Index23 = 23;
        styleableIds10Index0 = 0;
        styleableIds19Index2 = 2;
        styleableIds30Index0 = 0;
        styleableIds32Index36 = 36;
        styleableIds02Index1 = 1;
        styleableIds05Index24 = 24;
        styleableIds10Index1 = 1;
        styleableIds19Index3 = 3;
        styleableIds30Index1 = 1;
        styleableIds32Index37 = 37;
        styleableIds05Index25 = 25;
        styleableIds19Index4 = 4;
        styleableIds30Index2 = 2;
        styleableIds32Index38 = 38;
        styleableIds03Index0 = 0;
        styleableIds05Index26 = 26;
        styleableIds11Index0 = 0;
        styleableIds19Index5 = 5;
        styleableIds30Index3 = 3;
        styleableIds32Index39 = 39;
        styleableIds03Index1 = 1;
        styleableIds05Index27 = 27;
        styleableIds11Index1 = 1;
        styleableIds19Index6 = 6;
        styleableIds30Index4 = 4;
        styleableIds32Index40 = 40;
        styleableIds03Index2 = 2;
        styleableIds05Index28 = 28;
        styleableIds19Index7 = 7;
        styleableIds30Index5 = 5;
        styleableIds32Index41 = 41;
        styleableIds03Index3 = 3;
        styleableIds05Index29 = 29;
        styleableIds12Index0 = 0;
        styleableIds19Index8 = 8;
        styleableIds30Index6 = 6;
        styleableIds32Index42 = 42;
        styleableIds03Index4 = 4;
        styleableIds05Index30 = 30;
        styleableIds19Index9 = 9;
        styleableIds30Index7 = 7;
        styleableIds32Index43 = 43;
        styleableIds03Index5 = 5;
        styleableIds05Index31 = 31;
        styleableIds13Index0 = 0;
        styleableIds30Index8 = 8;
        styleableIds32Index44 = 44;
        styleableIds03Index6 = 6;
        styleableIds05Index32 = 32;
        styleableIds13Index1 = 1;
        styleableIds20Index0 = 0;
        styleableIds30Index9 = 9;
        styleableIds32Index45 = 45;
        styleableIds03Index7 = 7;
        styleableIds05Index33 = 33;
        styleableIds20Index1 = 1;
        styleableIds30Index10 = 10;
        styleableIds32Index46 = 46;
        styleableIds03Index8 = 8;
        styleableIds05Index34 = 34;
        styleableIds14Index0 = 0;
        styleableIds30Index12 = 12;
        styleableIds32Index47 = 47;
        styleableIds03Index9 = 9;
        styleableIds05Index35 = 35;
        styleableIds14Index1 = 1;
        styleableIds21Index0 = 0;
        styleableIds30Index14 = 14;
        styleableIds32Index48 = 48;
        styleableIds03Index10 = 10;
        styleableIds05Index36 = 36;
        styleableIds14Index2 = 2;
        styleableIds21Index1 = 1;
        styleableIds32Index49 = 49;
        styleableIds03Index11 = 11;
        styleableIds05Index37 = 37;
        styleableIds31Index0 = 0;
        styleableIds32Index50 = 50;
        styleableIds05Index39 = 39;
        styleableIds15Index0 = 0;
        styleableIds22Index0 = 0;
        styleableIds32Index51 = 51;
        // No index value here depends on an array, so the index assignments above and these array
        // assignments could swap order without effect. styleableIds01 has 8 entries, indices 0 to
        // 7.
        styleableIds01 = new int[]{
            16842964, 16843919, 16844096, 2130968903, 2130968927, 2130969131, 2130969132, 2130969371
        };
        // styleableIds02 has two entries, both named by constants.
        styleableIds02 = new int[]{
            2130969129, 2130969130
        };
        // The entry at position 1, 2130968650, also appears at position 1 of styleableIds04,
        // position 6 of styleableIds16 and position 4 of styleableIds29. Each of those arrays
        // reaches it through its own constant.
        styleableIds03 = new int[]{
            2130968650, 2130968903, 2130969034, 2130969037, 2130969039, 2130969040, 2130969043, 2130969055,
            2130969056, 2130969057, 2130969064, 2130969192
        };
        // Entry 0, 16843840, is the only value here below 2130968650. So Index1 through Index9
        // select the consecutive run from 2130968650 to 2130968669, in which 2130968666 is absent.
        styleableIds04 = new int[]{
            16843840, 2130968650, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667,
            2130968668, 2130968669, 2130968986, 2130969326, 2130969329
        };
        // The array has 42 entries. Positions 0 to 6 are the seven values from 16842804 to
        // 16843237. Positions 7 onward start at 2130968715 and end at 2130969456.
        styleableIds05 = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968715, 2130968716,
            2130968719, 2130968720, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728,
            2130968729, 2130968730, 2130968731, 2130968732, 2130968737, 2130968738, 2130968739, 2130968741,
            2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968916,
            2130968997, 2130969009, 2130969014, 2130969297, 2130969326, 2130969329, 2130969336, 2130969452,
            2130969456
        };
        // styleableIds06 has seven entries, named by Index0 to Index6. Positions 4 and 6 hold
        // 2130969324 and 2130969345, which also appear at positions 1 and 2 of styleableIds17.
        styleableIds06 = new int[]{
            2130968714, 2130968733, 2130968734, 2130968735, 2130969324, 2130969343, 2130969345
        };
        // styleableIds07 has two entries, named by Index0 and Index1.
        styleableIds07 = new int[]{
            2130968746, 2130968749
        };
        // Position 1, 2130969177, is also the sole entry of styleableIds26. styleableIds08Index1
        // and styleableIds26Index0 therefore select the same value through different arrays.
        styleableIds08 = new int[]{
            2130968747, 2130969177, 2130969325
        };
        // styleableIds09 has 17 entries, named by Index0 to Index16. Positions 3 to 9 are the
        // consecutive values 2130968929 to 2130968935.
        styleableIds09 = new int[]{
            2130968761, 2130968762, 2130968822, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933,
            2130968934, 2130968935, 2130969188, 2130969312, 2130969314, 2130969372, 2130969477, 2130969478,
            2130969488
        };
        // styleableIds10 has two entries, named by Index0 and Index1.
        styleableIds10 = new int[]{
            2130969073, 2130969074
        };
        // styleableIds11 has two entries. Index0 selects 2130968659 and Index1 selects 2130968660.
        styleableIds11 = new int[]{
            2130968659, 2130968660
        };
        // A one-element array whose value equals styleableIds11[0]. It is still a distinct object
        // with its own Index0.
        styleableIds12 = new int[]{
            2130968659
        };
        // styleableIds13 has two entries, named by Index0 and Index1.
        styleableIds13 = new int[]{
            2130969051, 2130969135
        };
        // styleableIds14 has three entries, named by Index0 to Index2. Index2 selects 2130968982.
        styleableIds14 = new int[]{
            16843017, 16843264, 2130968982
        };
        // A one-element array, so only Index0 is valid.
        styleableIds15 = new int[]{
            16843296
        };
        // styleableIds16 has 21 entries. Positions 1 to 4 (16843191 to 16843194) equal positions 0
        // to 3 of styleableIds19. The same values therefore need Index1 to Index4 here but Index0
        // to Index3 there.
        styleableIds16 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968831,
            2130968903, 2130969008, 2130969010, 2130969011, 2130969012, 2130969015, 2130969016, 2130969297,
            2130969326, 2130969329, 2130969373, 2130969374
        };
        // styleableIds17 has three entries, named by Index0 to Index2. Index0 selects 2130968713.
        styleableIds17 = new int[]{
            2130968713, 2130969324, 2130969345
        };
        // styleableIds18 has 10 entries. Positions 1 to 4 are the consecutive values 2130968855 to
        // 2130968858, and positions 7 to 9 are 2130969542 to 2130969544.
        styleableIds18 = new int[]{
            16843277, 2130968855, 2130968856, 2130968857, 2130968858, 2130969222, 2130969287, 2130969542,
            2130969543, 2130969544
        };
        // styleableIds19 has 10 entries, all named by Index0 to Index9. Index9 selects 2130969057,
        // which is also position 9 of styleableIds03.
        styleableIds19 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969035, 2130969044, 2130969045, 2130969052,
            2130969053, 2130969057
        };
        // styleableIds20 has two entries, named by Index0 and Index1.
        styleableIds20 = new int[]{
            2130968700, 2130969518
        };
        styleableIds21 = new int[]{
            2130968700, 2130969518
        };
        // Index0 selects 2130969326 and Index1 selects 2130969329.
        styleableIds22 = new int[]{
            2130969326, 2130969329
        };
        // styleableIds23 differs from styleableIds24 only in its first entry. Index0 selects
        // 16843958 here but 16842804 there, while Index1 and Index2 select the same values in both
        // arrays.
        styleableIds23 = new int[]{
            16843958, 16844159, 2130969134
        };
        styleableIds24 = new int[]{
            16842804, 16844159, 2130969134
        };
        // styleableIds25, 26 and 27 each hold one entry and have only an Index0 constant.
        styleableIds25 = new int[]{
            2130969217
        };
        styleableIds26 = new int[]{
            2130969177
        };
        styleableIds27 = new int[]{
            2130968666
        };
        // styleableIds28 has 10 entries, named by Index0 to Index9. The ascending run skips
        // 2130968831, so Index5 selects 2130968832, not the value one above Index4.
        styleableIds28 = new int[]{
            2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968832, 2130968833, 2130968834,
            2130968835, 2130968836
        };
        // styleableIds29 has eight entries, named by Index0 to Index7. Index0 selects 16843039,
        // which is also position 4 of styleableIds05.
        styleableIds29 = new int[]{
            16843039, 2130968608, 2130968627, 2130968647, 2130968650, 2130968651, 2130968903, 2130969183
        };
        // styleableIds30 has 16 entries. Positions 0 to 11 are values below 2130968972, and
        // positions 12 to 15 are the four larger ones.
        styleableIds30 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968972, 2130968980, 2130969427, 2130969455
        };
        // styleableIds31 holds one entry, 2130969453.
        styleableIds31 = new int[]{
            2130969453
        };
        // styleableIds32 has 63 entries, the largest array here. Positions 3 to 13 are the
        // consecutive values 2130968676 to 2130968686, so Index3 selects 2130968676 and Index13
        // selects 2130968686.
        styleableIds32 = new int[]{
            16842766, 16842906, 16843088, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968837, 2130968838,
            2130968839, 2130968840, 2130968841, 2130968842, 2130968908, 2130968909, 2130968910, 2130968911,
            2130968912, 2130968913, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924,
            2130968925, 2130968928, 2130968992, 2130968993, 2130968994, 2130968995, 2130969000, 2130969001,
            2130969002, 2130969003, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969259,
            2130969260, 2130969261, 2130969277, 2130969278, 2130969279, 2130969326, 2130969329, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969381, 2130969382, 2130969383
        };
        // styleableIds33 has three entries, named by Index0 to Index2. Its first value, 16842804,
        // is also the first entry of styleableIds05 and styleableIds24.
        styleableIds33 = new int[]{
            16842804, 2130968914, 2130968915
        };
    }
}
