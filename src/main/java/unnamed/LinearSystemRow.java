/*
 * Keeps one row as a singly linked list threaded through three parallel arrays. head names the
 * first slot, each nextIndices entry names the next slot and -1 ends the list. putVariable and
 * addVariableValue find the sorted position in one walk and then pick a slot: the next slot in
 * order, a slot freed by a removal, or new space from doubling the arrays. Every insertion
 * increments the variable's i field and calls its a method with cache, and every removal
 * decrements i. substituteRow and updateFromRows merge other rows in through addVariableValue.
 */
package unnamed;

import java.util.Arrays;

/**
 * Coefficients of a row, kept as a linked list over parallel arrays and ordered by variable id.
 */
public class LinearSystemRow {
    /**
     * Number of linked entries. Every walk stops at -1 or after this many nodes, whichever comes
     * first.
     */
    int size = 0;
    private int capacity = 8;
    private ds lastVariable = null;
    /**
     * Holds each entry's a_4 value, which also indexes variablePool.c. A value of -1 marks a slot
     * freed by removeVariable.
     */
    private int[] variableIds = new int[capacity];
    private int[] nextIndices = new int[capacity];
    private float[] constants = new float[capacity];
    /**
     * -1 when the row is empty; both insertion methods then restart at slot 0.
     */
    private int head = -1;
    /**
     * Before the arrays fill, this is the last slot handed out in order. Once isFull is set, it is
     * a freed slot that the next insertion may reuse.
     */
    private int tail = -1;
    /**
     * Set when tail reaches the array end, or when putVariable sees size reach the array length.
     * It is cleared only by growth or by clear.
     */
    private boolean isFull = false;
    private final dm cache;

    private final dn variablePool;

    LinearSystemRow(dm cache, dn variablePool) {
        this.cache = cache;
        this.variablePool = variablePool;
    }

    /**
     * True when the variable's i field is at most 1.
     */
    private boolean isSingleUse(ds v, dp system) {
        return (v.i <= 1);
    }

    /**
     * Unlinks the entry for variable and returns its coefficient, or 0 when the row is empty or
     * lacks it. The slot is marked -1 and, when the arrays are full, is saved in tail for reuse.
     * variable.i is decremented, and b(cache) runs only when simplifyState is true.
     */
    public final float removeVariable(ds variable, boolean simplifyState) {
        if (lastVariable == variable) {
            lastVariable = null;
        }
        if (this.head != -1) {
            int i = this.head;
            int j = 0;
            int previous = -1;
            while (i != -1 && j < size) {
                if (this.variableIds[i] == variable.a_4) {
                    if (i == this.head) {
                        this.head = this.nextIndices[i];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[i];
                    }
                    if (simplifyState) {
                        variable.b(cache);
                    }
                    variable.i--;
                    size--;
                    this.variableIds[i] = -1;
                    if (this.isFull) {
                        tail = i;
                    }
                    return this.constants[i];
                }
                previous = i;
                i = this.nextIndices[i];
                j++;
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Counts positions in list order, not array slots. Returns null when index is negative or at
     * least size.
     */
    final ds getVariableAt(int index)
    {
        int i = head;
        int j = 0;
        while (i != -1 && j < this.size) {
            if (j == index) {
                return variablePool.c[variableIds[i]];
            }
            i = nextIndices[i];
            j++;
        }
        return null;
    }

    /**
     * Coefficients within 0.001 of zero are first set to 0 and skipped. Among UNRESTRICTED
     * variables the smallest coefficient wins, but a later one with i at most 1 replaces a winner
     * whose i is larger. Other variables count only while no UNRESTRICTED one has been found, and
     * only with negative coefficients, under the same rule. An UNRESTRICTED pick always wins, and
     * null means no candidate was found.
     */
    ds pickPivot(dp system) {
        int index = head;
        int count = 0;
        ds restrictedCandidate = null;
        ds unrestrictedCandidate = null;
        float restrictedError = 0;
        boolean restrictedDuplicate = false;
        float unrestrictedError = 0;
        boolean unrestrictedDuplicate = false;

        while (index != -1 && count < this.size) {
            float selectorValue = this.constants[index];

            ds currentVariable = variablePool.c[this.variableIds[index]];

            // For example, -0.0005 and 0.0009 both become 0 and the variable's b(cache) is called,
            // while -0.002 is kept. The zeroed entry stays linked.
            if (selectorValue < 0) {
                if (selectorValue > -0.001f) {
                    this.constants[index] = 0;
                    currentVariable.b(cache);
                    selectorValue = 0;
                }
            } else if (selectorValue < .001f) {
                this.constants[index] = 0;
                currentVariable.b(cache);
                selectorValue = 0;
            }
            if (selectorValue != 0) {
                if (currentVariable.f == ds.a.UNRESTRICTED) {
                    if (unrestrictedCandidate == null || unrestrictedError > selectorValue) {
                        unrestrictedError = selectorValue;
                        unrestrictedCandidate = currentVariable;
                        unrestrictedDuplicate = isSingleUse(currentVariable, system);
                    } else if (unrestrictedDuplicate == false && isSingleUse(currentVariable, system)) {
                        unrestrictedError = selectorValue;
                        unrestrictedCandidate = currentVariable;
                        unrestrictedDuplicate = true;
                    }
                } else if (unrestrictedCandidate == null && selectorValue < 0) {
                    if (restrictedCandidate == null || restrictedError > selectorValue) {
                        restrictedError = selectorValue;
                        restrictedCandidate = currentVariable;
                        restrictedDuplicate = isSingleUse(currentVariable, system);
                    } else if (restrictedDuplicate == false && isSingleUse(currentVariable, system)) {
                        restrictedError = selectorValue;
                        restrictedCandidate = currentVariable;
                        restrictedDuplicate = true;
                    }

                }
            }
            index = nextIndices[index];
            count++;
        }
        if (unrestrictedCandidate != null) {
            return unrestrictedCandidate;
        } else {
            return restrictedCandidate;
        }
    }

    /**
     * Returns the SLACK or ERROR variable with the most negative coefficient. It skips
     * exclusionCandidate and any variable whose a_4 is flagged true in exclude, which may be null.
     * Ties keep the earlier entry, and null means no eligible coefficient is negative.
     */
    ds pickSlackCandidate(boolean[] exclude, ds exclusionCandidate) {
        int i = head;
        int j = 0;
        float minValue = 0;
        ds maxR = null;
        while (i != -1 && j < size) {
            if (constants[i] < 0) {

                ds vari = variablePool.c[variableIds[i]];
                boolean inCandidate = false;
                if (exclude != null) {
                    inCandidate = (exclude[vari.a_4] == true);
                }
                boolean isCandidate = (vari != exclusionCandidate && (vari.f == ds.a.SLACK || vari.f == ds.a.ERROR));
                if (!inCandidate && isCandidate && constants[i] < minValue) {
                    minValue = constants[i];
                    maxR = vari;
                }
            }
            i = nextIndices[i];
            j++;
        }
        return maxR;
    }

    /**
     * Calls b(cache) on each linked variable and then resets the list to empty. The arrays keep
     * their grown length.
     */
    public final void clear() {
        int i = head;
        int j = 0;
        while (i != -1 && j < size) {
            ds vari = variablePool.c[variableIds[i]];
            if (vari != null) {
                vari.b(cache);
            }
            i = nextIndices[i];
            j++;
        }
        head = -1;
        tail = -1;
        isFull = false;
        size = 0;
    }

    /**
     * With value 0, float division gives infinite or NaN coefficients instead of throwing.
     */
    void divide(float value) {
        int i = head;
        int j = 0;
        while (i != -1 && j < size) {
            constants[i] /= value;
            i = nextIndices[i];
            j++;
        }
    }

    /**
     * Replaces entry.a_4 with the row entry.d scaled by its coefficient. For example, with a
     * coefficient of 3 here, entry.d holding y:2 and z:-1, and entry.b equal to 4: the entry is
     * removed, y gains 6, z gains -3 and row.b grows by 12.
     */
    final void substituteRow(dm row, dm entry, boolean simplifyState) {
        int i = head;
        int count = 0;
        while (i != -1 && count < size) {
            if (variableIds[i] == entry.a_4.a_4) {
                float value = constants[i];
                removeVariable(entry.a_4, simplifyState);
                LinearSystemRow rd = (LinearSystemRow) entry.d;
                int j = rd.head;
                int k = 0;
                while (j != -1 && k < rd.size) {
                    ds variable = variablePool.c[rd.variableIds[j]];
                    float appliedValue = rd.constants[j] * value;
                    addVariableValue(variable, appliedValue, simplifyState);
                    j = rd.nextIndices[j];
                    k++;
                }
                // The constant is scaled by the same coefficient. b(row) on entry.a_4 runs only
                // when simplifyState is true.
                row.b += entry.b * value;
                if (simplifyState) {
                    entry.a_4.b(row);
                }
                // The list changed, so the scan starts over.
                i = head;
                count = 0;
            } else {
                i = nextIndices[i];
                count++;
            }
        }
    }

    /**
     * Each variable whose b field is not -1 is removed. Its coefficient scales goodRows[b], which
     * is merged in unless that row's e flag is set. The coefficient also scales the row's
     * constant, which is added to goalRow.b, and b(goalRow) is called on the row's a_4. The walk
     * ends once no linked variable has b other than -1.
     */
    void updateFromRows(dm goalRow, dm[] goodRows) {
        int i = head;
        int j = 0;
        while (i != -1 && j < size) {
            ds vari = variablePool.c[variableIds[i]];
            if (vari.b != -1) {
                float value = constants[i];
                removeVariable(vari, true);
                dm row = goodRows[vari.b];
                if (!row.e) {
                    LinearSystemRow rd = (LinearSystemRow) row.d;
                    int k = rd.head;
                    int count2 = 0;
                    while (k != -1 && count2 < rd.size) {
                        ds vari2 = variablePool.c[rd.variableIds[k]];
                        float value2 = rd.constants[k] * value;
                        addVariableValue(vari2, value2, true);
                        k = rd.nextIndices[k];
                        count2++;
                    }
                }
                goalRow.b += row.b * value;
                row.a_4.b(goalRow);
                // The list changed, so the scan starts over.
                i = head;
                j = 0;
            } else {
                i = nextIndices[i];
                j++;
            }
        }
    }

    /**
     * Overwrites any existing coefficient for v, and a value of 0 removes v instead. A new entry
     * is linked after the last node with a smaller id, or becomes head when no node has a smaller
     * id.
     */
    public final void putVariable(ds v, float value) {
        if (value == 0) {
            removeVariable(v, true);
            return;
        }

        if (head == -1) {
            head = 0;
            constants[head] = value;
            variableIds[head] = v.a_4;
            nextIndices[head] = -1;
            v.i++;
            v.a(cache);
            size++;
            if (!isFull) {
                tail++;
                if (tail >= variableIds.length) {
                    isFull = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        } else {
            int current = head;
            int previous = -1;
            int counter = 0;
            // One walk both finds an existing entry and records previous as the last node whose id
            // is below v.a_4.
            while (current != -1 && counter < size) {
                if (variableIds[current] == v.a_4) {
                    constants[current] = value;
                    return;
                }
                if (variableIds[current] < v.a_4) {
                    previous = current;
                }
                current = nextIndices[current];
                counter++;
            }

            // Slot choice: the slot after tail, or, when full, tail itself if it is free;
            // otherwise any -1 slot, and only then growth. For example, 8 slots all used with none
            // freed gives capacity 16 and places the new entry in slot 8.
            int tail = this.tail + 1;
            if (isFull) {
                if (variableIds[this.tail] == -1) {
                    tail = this.tail;
                } else {
                    tail = variableIds.length;
                }
            }

            if (tail >= variableIds.length && size < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        tail = i;
                        break;
                    }
                }
            }
            if (tail >= variableIds.length) {
                tail = variableIds.length;
                capacity *= 2;
                isFull = false;
                this.tail = tail - 1;
                constants = Arrays.copyOf(constants, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }
            variableIds[tail] = v.a_4;
            constants[tail] = value;
            if (previous != -1) {
                nextIndices[tail] = nextIndices[previous];
                nextIndices[previous] = tail;
            } else {
                nextIndices[tail] = head;
                head = tail;
            }

            v.i++;
            v.a(cache);
            size++;

            if (!isFull) {
                this.tail++;
            }
            // A row with as many entries as slots is marked full even if tail has not reached the
            // end, so later insertions check tail for a freed slot.
            if (size >= variableIds.length) {
                isFull = true;
            }
            if (this.tail >= variableIds.length) {
                isFull = true;
                this.tail = variableIds.length - 1;
            }
        }
    }

    /**
     * Adds value to v's coefficient, creating the entry when it is absent. A value of 0 changes
     * nothing. Sorted placement and slot choice follow putVariable.
     */
    final void addVariableValue(ds v, float value, boolean simplifyState) {
        if (value == 0) {
            return;
        }
        if (head == -1) {
            head = 0;
            constants[head] = value;
            variableIds[head] = v.a_4;
            nextIndices[head] = -1;
            v.i++;
            v.a(cache);
            size++;
            if (!isFull) {
                tail++;
                if (tail >= variableIds.length) {
                    isFull = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        } else {
            int current = head;
            int previous = -1;
            int counter = 0;
            while (current != -1 && counter < size) {
                if (variableIds[current] == v.a_4) {
                    constants[current] += value;
                    // For example, 2.5 plus -2.5 gives 0, so the node is unlinked and v.i is
                    // decremented; when the arrays are full, its slot goes to tail. b(cache) runs
                    // only with simplifyState.
                    if (constants[current] == 0) {
                        if (current == head) {
                            head = nextIndices[current];
                        } else {
                            nextIndices[previous] = nextIndices[current];
                        }
                        if (simplifyState) {
                            v.b(cache);
                        }
                        if (isFull) {
                            tail = current;
                        }
                        v.i--;
                        size--;
                    }
                    return;
                }
                if (variableIds[current] < v.a_4) {
                    previous = current;
                }
                current = nextIndices[current];
                counter++;
            }

            int tail = this.tail + 1;

            if (isFull) {
                if (variableIds[this.tail] == -1) {
                    tail = this.tail;
                } else {
                    tail = variableIds.length;
                }
            }

            if (tail >= variableIds.length && size < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        tail = i;
                        break;
                    }
                }
            }
            if (tail >= variableIds.length) {
                tail = variableIds.length;
                capacity *= 2;
                isFull = false;
                this.tail = tail - 1;
                constants = Arrays.copyOf(constants, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }
            variableIds[tail] = v.a_4;
            constants[tail] = value;
            if (previous != -1) {
                nextIndices[tail] = nextIndices[previous];
                nextIndices[previous] = tail;
            } else {
                nextIndices[tail] = head;
                head = tail;
            }

            v.i++;
            v.a(cache);
            size++;

            if (!isFull) {
                this.tail++;
            }
            if (this.tail >= variableIds.length) {
                isFull = true;
                this.tail = variableIds.length - 1;
            }
        }
    }

    /**
     * An empty row returns false at once; otherwise the result is true only if v's a_4 is among
     * the linked ids.
     */
    final boolean hasVariable(ds v) {
        if (head == -1) {
            return false;
        }
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            if (variableIds[current] == v.a_4) {
                return true;
            }
            current = nextIndices[current];
            count++;
        }
        return false;
    }

    /**
     * Counts positions in list order and returns 0 when index is out of range.
     */
    final float getConstantAt(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (counter == index) {
                return constants[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Returns 0 when v is not linked, so a missing variable reads the same as a zero coefficient.
     */
    public final float getVariableValue(ds v) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (variableIds[current] == v.a_4) {
                return constants[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0;
    }

    void negate() {
        int i = head;
        int j = 0;
        while (i != -1 && j < size) {
            constants[i] *= -1;
            i = nextIndices[i];
            j++;
        }
    }

    /**
     * Lists entries in link order as arrow, coefficient, colon and variable. An empty row gives an
     * empty result.
     */
    @Override
    public String toString() {
        String result = "";
        int i = head;
        int j = 0;
        while (i != -1 && j < size) {
            result += " -> ";
            result += constants[i] + " : ";
            result += variablePool.c[variableIds[i]];
            i = nextIndices[i];
            j++;
        }
        return result;
    }
}
